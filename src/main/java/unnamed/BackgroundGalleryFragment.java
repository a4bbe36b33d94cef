package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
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

public class BackgroundGalleryFragment extends Fragment
{
	/**
	 * Assigned by ApplyBackgroundClickListener when a background is applied, not here.
	 */
	SharedPreferences prefs;
	String[] imageUrls;
	DisplayImageOptions displayOptions;
	String[] assetNames = null;
	ProgressBar progressBar;
	private Context context;
	int position = 0;
	private Gallery gallery;
	/**
	 * Name of the preferences file that ApplyBackgroundClickListener writes the chosen background
	 * into.
	 */
	public static String PREFS_NAME = "MY_PREFS";
	
	
	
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

		for (int i = 0; i < assetNames.length; i++) 
		{
			imageUrls[i] = "assets://imagebackground/" + assetNames[i];
		}
		Log.e("SIZE", "size" + imageUrls.length);

		DisplayImageOptions.Builder displayOptionsBuilder = new DisplayImageOptions.Builder();

		displayOptionsBuilder.showImageForEmptyUri(R.drawable.ic_empty);

		displayOptionsBuilder.showImageOnFail(R.drawable.ic_error);

		// Clears the ImageView before each load, so a reused page does not briefly show the
		// previous image.
		displayOptionsBuilder.resetViewBeforeLoading(true);

		displayOptionsBuilder.cacheOnDisk(true);

		

		// EXACTLY decodes to the target view size, and RGB_565 stores two bytes per pixel instead
		// of four, which keeps full-screen backgrounds smaller in memory.
		displayOptionsBuilder.imageScaleType(ImageScaleType.EXACTLY);
		displayOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);

		// Rotates or flips the decoded image according to its EXIF orientation.
		displayOptionsBuilder.considerExifParams(true);
		// The 300 ms fade is the same value used in the reversed fragment.
		displayOptionsBuilder.displayer(new FadeInBitmapDisplayer(300));
		displayOptions = displayOptionsBuilder.build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.image_pager, container, false);
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
        
        gallery = (Gallery)rootView.findViewById(R.id.gallery);
        // The adapter reads imageUrls, assetNames and displayOptions from this fragment, so they
        // must already be filled by onCreate.
        pager.setAdapter(new BackgroundPagerAdapter(this));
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
