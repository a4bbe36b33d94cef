/*
 * Supplies the pager's pages. Each entry of the fragment's imageUrls gets one inflated layout,
 * which loads its image through the shared ImageLoader and carries an apply button bound to its
 * position. The page view itself is the key object, so isViewFromObject compares by equality and
 * destroyItem just removes that view from the container.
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

final class BackgroundPagerAdapter extends PagerAdapter 
{
	/**
	 * Computed once from the fragment class's assertion status, so the null check in
	 * instantiateItem only runs when assertions are enabled.
	 */
	private static boolean assertionsDisabled = !BackgroundGalleryFragment.class.desiredAssertionStatus();
	private LayoutInflater inflater;
	final BackgroundGalleryFragment fragment;

	BackgroundPagerAdapter(BackgroundGalleryFragment ignored) 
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
		// The page count follows imageUrls, which is fixed once the fragment's onCreate has run.
		return fragment.imageUrls.length;
	}

	@Override
	public final Object instantiateItem(ViewGroup view, int position) {
		View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
		if (!assertionsDisabled && imageLayout == null) {
			throw new AssertionError();
		}
		ImageView imageView = (ImageView)imageLayout.findViewById(R.id.image);
		Button apply=(Button)imageLayout.findViewById(R.id.apply);
		
		// The load listener built next takes this page's bar.
		fragment.progressBar=(ProgressBar)imageLayout.findViewById(R.id.loading);
		// The listener hides this page's progress bar when the image completes or fails to load.
		ImageLoader.getInstance().displayImage(fragment.imageUrls[position], imageView, fragment.displayOptions, new PagerImageLoadListener(this));
		apply.setOnClickListener(new ApplyBackgroundClickListener(this,position));
		view.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}
}
