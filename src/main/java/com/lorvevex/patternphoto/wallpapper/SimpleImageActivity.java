/*
 * Shows a BackgroundGalleryFragment in the activity's content view and hands it the launching
 * intent's extras as its arguments.
 */
package com.lorvevex.patternphoto.wallpapper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import unnamed.BackgroundGalleryFragment;

public class SimpleImageActivity extends FragmentActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntent().getIntExtra("com.securesolution.app.lockscreen.wallpapper.FRAGMENT_INDEX", 0);

        Class fragmentClass = BackgroundGalleryFragment.class;
        String tag = fragmentClass.getSimpleName();

        // reuse the fragment if it is already attached
        android.support.v4.app.Fragment frg = getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment found under the class's simple-name tag, such as after recreation, keeps its
        // old arguments; only a new one gets the current extras.
        if (frg == null) {
            frg = new BackgroundGalleryFragment();
            frg.setArguments(getIntent().getExtras());
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // android.R.id.content is the root content frame, so no layout file is needed.
        fragmentManager.beginTransaction().replace(android.R.id.content, frg, tag).commit();

    }

}
