/*
 * Lets the user pick an image, crops it to the screen's aspect ratio with UCrop, and saves the
 * cropped file's path in the "MY_PREFS" preferences under "deviceimagebackground". onCreate
 * attaches click listeners to the "background" and "devicebackground" preferences. A result with
 * request code 1 is treated as a picked image and starts UCrop with request code 10. When that
 * crop result arrives, the path is saved and the activity finishes. Pressing back goes to
 * MainActivity and clears the activities above it.
 */
package com.lorvevex.patternphoto;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.yalantis.ucrop.UCrop;

import java.io.File;

import unnamed.BitmapUtils;
import unnamed.DeviceBackgroundClickListener;
import unnamed.OpenGalleryClickListener;

public class Wallpaper extends PreferenceActivity
{

    /**
     * Set to this in onCreate; onBackPressed uses it as the context for its Intent.
     */
    public Context activity;
    private SharedPreferences prefs;

    /**
     * The same preferences file name the unlock receiver uses to store "current_volume".
     */
    private static String prefsName = "MY_PREFS";
    private int cropCount = 0;
    private String imageDirection;
    /**
     * Folder under BitmapUtils.storagePath that holds the cropped output image.
     */
    private String folderName = "highsecure_photopattern_wallpaper";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpapper_view);
        addPreferencesFromResource(R.xml.customize);
        activity = this;
        Preference background = (Preference) findPreference("background");
        Preference dbackground = (Preference) findPreference("devicebackground");
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);

        dbackground.setOnPreferenceClickListener(new DeviceBackgroundClickListener(this));
        background.setOnPreferenceClickListener(
                new OpenGalleryClickListener(this));
        // getStringExtra gives null when the launching intent lacks this extra.
        imageDirection = getIntent().getStringExtra("img_direction_after_crop");

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // picked image: crop it to the screen's aspect ratio
        if (requestCode == 1 && data != null && data.getData() != null && resultCode == RESULT_OK) {

            Uri source_uri = data.getData();
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            // mkdirs also creates any missing parent folders, and does nothing if the folder
            // already exists.
            new File(BitmapUtils.storagePath + "/" + folderName).mkdirs();
            // Every crop targets this one fixed file path, so the newest crop replaces the older
            // one.
            Uri uri = Uri.fromFile(new File(BitmapUtils.storagePath + "/" + folderName + "/" + "wallpapper" + ".png"));
            // On a 1080x1920 screen the crop frame is 9:16 and the output is capped at 1080x1920;
            // the result returns with request code 10.
            UCrop.of(source_uri, uri).withAspectRatio(width, height)
                    .withMaxResultSize(width, height).start(Wallpaper.this, 10);

        }

        // cropped image: store it as the device background
        if (requestCode == 10 && data != null && resultCode == RESULT_OK) {
            // getOutput returns the destination file Uri given to UCrop above, so getPath yields a
            // plain file path.
            final Uri resultUri = UCrop.getOutput(data);
            String croppedSourcePath = resultUri.getPath();
            Log.d("resultCode", "path: " + croppedSourcePath);
            prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            // "imagebackground" is blanked in the same edit, so after the commit only the device
            // path holds a value.
            edit.putString("imagebackground", "");
            edit.putString("deviceimagebackground", croppedSourcePath);
            // commit writes synchronously, so the value is stored before finish runs.
            edit.commit();
            Toast.makeText(this, getString(R.string.key_change_bg), Toast.LENGTH_SHORT).show();
            finish();

        }
    }

    @Override
    public void onBackPressed()
    {
        Intent mainAct = new Intent(activity, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task instead of
        // stacking a new one on top.
        mainAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainAct);
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

}
