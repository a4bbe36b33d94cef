/*
 * Launches WallpaperHomeImageActivity with fragment index 2 and then finishes at once, so it
 * leaves nothing of its own on the back stack.
 */
package com.lorvevex.patternphoto.wallpapper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class HomeScreenBackground extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent myIntent = new Intent(this, WallpaperHomeImageActivity.class);
        myIntent.putExtra("com.securesolution.app.lockscreen.wallpapper.FRAGMENT_INDEX", 2);
        this.startActivity(myIntent);
        finish();
    }
}
