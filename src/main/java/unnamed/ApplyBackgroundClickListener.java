/*
 * Handles the apply button on one page of the background pager: it saves that page's asset name as
 * the chosen background, blanks the device-image entry, shows a success toast and closes the
 * hosting activity. The page position is fixed when the adapter creates the listener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class ApplyBackgroundClickListener implements View.OnClickListener {

	
		    private int position;
		    private BackgroundPagerAdapter adapter;
		 
		    ApplyBackgroundClickListener(BackgroundPagerAdapter adapter,int position)
		    {
		      this.adapter = adapter;
		      this.position = position;
		    }
		 
		    @Override
		    public final void onClick(View v)
		    {
		    	adapter.fragment.prefs=adapter.fragment.getActivity().getSharedPreferences(BackgroundGalleryFragment.PREFS_NAME, Context.MODE_PRIVATE);
		    	SharedPreferences.Editor editor=adapter.fragment.prefs.edit();
		    	editor.putString("imagebackground", adapter.fragment.assetNames[position]);
		    	editor.putString("deviceimagebackground", "");
		    	// commit writes synchronously, so both values are stored before finish() below
		    	// closes the activity.
		    	editor.commit();
		    	Log.d("URLIMAGEBACKGROUND", adapter.fragment.imageUrls[position]+"  "+adapter.fragment.assetNames[position]);
		    	Toast.makeText(adapter.fragment.getActivity(),adapter.fragment.getString(R.string.success), Toast.LENGTH_SHORT).show();
		    	adapter.fragment.getActivity().finish();
		    }
		  }
