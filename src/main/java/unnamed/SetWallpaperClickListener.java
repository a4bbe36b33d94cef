/*
 * Handles the apply button on one reversed page. It opens that page's asset, decodes it into a
 * drawable and sets its bitmap as the system wallpaper, then finishes the activity.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

final class SetWallpaperClickListener implements View.OnClickListener {

	
		    private int position;
		    private ReversedBackgroundPagerAdapter adapter;
		 
		    SetWallpaperClickListener(ReversedBackgroundPagerAdapter adapter,int position)
		    {
		      this.adapter = adapter;
		      this.position = position;
		    }
		 
		    @Override
		    public final void onClick(View v)
		    {
		    	
		    	try {
					// Pages are shown in reverse order of the asset listing
					InputStream stream=adapter.fragment.context.getAssets().open("imagebackground/"+adapter.fragment.assetNames[adapter.fragment.assetNames.length-1-position]);
					Drawable drawable=Drawable.createFromStream(stream, null);
					stream.close();
					WallpaperManager.getInstance(adapter.fragment.context).setBitmap(((BitmapDrawable)drawable).getBitmap());

				} catch (IOException e) {
					e.printStackTrace();
				}
		    	
		    	adapter.fragment.getActivity().finish();
		    }
		  }
