/*
 * Shows a ReversedBackgroundGalleryFragment in the activity's content view. It logs the incoming
 * fragment index and passes the launching intent's extras to a new fragment as its arguments.
 */
package com.lorvevex.patternphoto.wallpapper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import unnamed.ReversedBackgroundGalleryFragment;

public class WallpaperHomeImageActivity extends FragmentActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the extra is absent; HomeScreenBackground sends 2.
        int frgIndex = getIntent().getIntExtra("com.securesolution.app.lockscreen.wallpapper.FRAGMENT_INDEX", 0);
        Log.d("lorvevex", "frindex" + frgIndex);
        Class fragmentClass = ReversedBackgroundGalleryFragment.class;

        String tag = fragmentClass.getSimpleName();

        // reuse the fragment if it is already attached
        android.support.v4.app.Fragment frg = getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment already attached under this tag, such as after recreation, is reused with its
        // old arguments; only a new one gets the current extras.
        if (frg == null) {
            frg = new ReversedBackgroundGalleryFragment();
            frg.setArguments(getIntent().getExtras());
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace puts the fragment in android.R.id.content, the root content frame, so no layout
        // file is needed.
        fragmentManager.beginTransaction().replace(android.R.id.content, frg, tag).commit();

    }

}
