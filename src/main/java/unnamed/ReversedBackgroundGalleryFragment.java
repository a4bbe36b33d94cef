package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.IOException;

public class ReversedBackgroundGalleryFragment extends Fragment
{
	String[] imageUrls;
	DisplayImageOptions displayOptions;
	String[] assetNames = null;
	ProgressBar progressBar;
	/**
	 * Used by SetWallpaperClickListener to open the asset and obtain the WallpaperManager.
	 */
	Context context;
	private int position = 0;
	private Gallery gallery;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        AssetManager assetManager = getActivity().getAssets();
        context = getActivity();
  
        	
		try 
		{
			assetNames = assetManager.list("imagebackground");
			Log.d("bbbbbbbbb", "" + assetNames);
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
        
		imageUrls = new String[assetNames.length];
		// Fill the URLs in reverse order of the asset listing
		int k = assetNames.length-1;
		for (int i = 0; i < assetNames.length; i++) 
		{
			// With three assets a, b and c, i=0 writes index 2, i=1 writes index 1 and i=2 writes
			// index 0, giving c, b, a.
			imageUrls[k] = "assets://imagebackground/" + assetNames[i];
			k--;
		}
		Log.e("SIZE", "size" + imageUrls.length);

		DisplayImageOptions.Builder displayOptionsBuilder = new DisplayImageOptions.Builder();

		displayOptionsBuilder.showImageForEmptyUri(R.drawable.ic_empty);

		displayOptionsBuilder.showImageOnFail(R.drawable.ic_error);

		// Clears the ImageView before each load, so a reused page does not show the previous
		// image.
		displayOptionsBuilder.resetViewBeforeLoading(true);

		displayOptionsBuilder.cacheOnDisk(true);

		

		// EXACTLY decodes to the target view size, and RGB_565 uses two bytes per pixel to save
		// memory.
		displayOptionsBuilder.imageScaleType(ImageScaleType.EXACTLY);
		displayOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);

		// Applies the EXIF orientation to the decoded image.
		displayOptionsBuilder.considerExifParams(true);
		displayOptionsBuilder.displayer(new FadeInBitmapDisplayer(300));
		displayOptions = displayOptionsBuilder.build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.image_pager, container, false);
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
        
        gallery = (Gallery)rootView.findViewById(R.id.gallery);
        pager.setAdapter(new ReversedBackgroundPagerAdapter(this));
        return rootView;
    }
	
    @Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{

		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onPause() {
		
		super.onPause();
	}

	@Override
	public void onResume() 
	{
	
		super.onResume();
	}

}
