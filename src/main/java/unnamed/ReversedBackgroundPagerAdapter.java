/*
 * Builds pager pages for ReversedBackgroundGalleryFragment from its reversed imageUrls. Each page
 * inflates reversed_image_pager, loads its image through the shared ImageLoader, and binds an
 * apply button that sets the system wallpaper through SetWallpaperClickListener. Page views are
 * their own keys, so isViewFromObject tests equality and destroyItem removes the view.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

final class ReversedBackgroundPagerAdapter extends PagerAdapter 
{
	/**
	 * Computed once from the fragment class's assertion status, so the null check below runs only
	 * with assertions enabled.
	 */
	private static boolean assertionsDisabled = !ReversedBackgroundGalleryFragment.class.desiredAssertionStatus();
	private LayoutInflater inflater;
	final ReversedBackgroundGalleryFragment fragment;

	ReversedBackgroundPagerAdapter(ReversedBackgroundGalleryFragment ignored) 
	{
		fragment = ignored;
		inflater = LayoutInflater.from(fragment.getActivity());
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final int getCount() {
		// The count matches the number of listed assets, because imageUrls has one slot per asset.
		return fragment.imageUrls.length;
	}

	@Override
	public final Object instantiateItem(ViewGroup view, int position) {
		View imageLayout = inflater.inflate(R.layout.reversed_image_pager, view, false);
		if (!assertionsDisabled && imageLayout == null) {
			throw new AssertionError();
		}
		ImageView imageView = (ImageView)imageLayout.findViewById(R.id.image);
		Button apply=(Button)imageLayout.findViewById(R.id.apply);
		
		// The load listener built next takes this page's bar.
		fragment.progressBar=(ProgressBar)imageLayout.findViewById(R.id.loading);
		ImageLoader.getInstance().displayImage(fragment.imageUrls[position], imageView, fragment.displayOptions, new ReversedImageLoadListener(this));
		// The listener receives the page position, and it maps that position back to listing order
		// itself.
		apply.setOnClickListener(new SetWallpaperClickListener(this,position));
		view.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}
}
