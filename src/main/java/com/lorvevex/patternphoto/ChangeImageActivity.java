/*
 * Lets the user assign a photo to each of nine slots, crop it to a square with UCrop, and frame it
 * with a mask before it appears as the slot's background. The nine paths live in memory as
 * imagePath1 to imagePath9. They persist as one colon-joined string under "list_image_btns", where
 * "None" marks an empty slot. onCreate loads that string, applies any crop result passed in the
 * starting intent, writes the string back and paints the slots. onActivityResult runs a two-step
 * flow: a picked image is sent to UCrop, and the crop result is composited, saved as PNG and
 * recorded in its slot.
 */
package com.lorvevex.patternphoto;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

import unnamed.BitmapUtils;
import unnamed.ClearImagesDialogListener;
import unnamed.ImageSlot1ClickListener;
import unnamed.ImageSlot2ClickListener;
import unnamed.ImageSlot3ClickListener;
import unnamed.ImageSlot4ClickListener;
import unnamed.ImageSlot5ClickListener;
import unnamed.ImageSlot6ClickListener;
import unnamed.ImageSlot7ClickListener;
import unnamed.ImageSlot8ClickListener;
import unnamed.ImageSlot9ClickListener;
import unnamed.ResetBufferRunnable;

public class ChangeImageActivity extends Activity {

    private ActivityManager activityManager;
    private int buttonCount = 4;
    private Button saveButton;
    private RelativeLayout imageLayout1;
    private RelativeLayout imageLayout2;
    private RelativeLayout imageLayout3;
    private RelativeLayout imageLayout4;
    private RelativeLayout imageLayout5;
    private RelativeLayout imageLayout6;
    private RelativeLayout imageLayout7;
    private RelativeLayout imageLayout8;
    private RelativeLayout imageLayout9;
    private StringBuilder textBuilder;
    private int pendingCrop;
    private Runnable pendingTask;

    private String imagePath1 = "None";
    private String imagePath2 = "None";
    private String imagePath3 = "None";
    private String imagePath4 = "None";
    private String imagePath5 = "None";
    private String imagePath6 = "None";
    private String imagePath7 = "None";
    private String imagePath8 = "None";
    private String imagePath9 = "None";
    private String imageButtonsState;
    public SharedPreferences.Editor prefsEditor;
    public static String prefsName = "MY_PREFS";
    private SharedPreferences sharedPrefs;
    private Context appContext;

    public ChangeImageActivity() {
        pendingTask = new ResetBufferRunnable(this);
    }

    /**
     * Clears pendingCrop on the given activity. The int argument is ignored and the result is
     * always 0.
     */
    public static int resetPending(ChangeImageActivity activity, int i)
    {
        activity.pendingCrop = 0;
        return 0;
    }

    public static SharedPreferences getSharedPrefs(ChangeImageActivity ChangeImageActivityinstance) {
        return ChangeImageActivityinstance.sharedPrefs;
    }

    /**
     * Replaces the activity's preferences and returns the new value. prefsEditor is not rebuilt,
     * so it keeps writing to the preferences opened in onCreate.
     */
    public static SharedPreferences setSharedPrefs(ChangeImageActivity ChangeImageActivityinstance, SharedPreferences sharedPreferences) {
        ChangeImageActivityinstance.sharedPrefs = sharedPreferences;
        return ChangeImageActivityinstance.sharedPrefs;
    }

    /**
     * Gives other classes access to the builder that onCreate creates fresh on every launch.
     */
    public static StringBuilder getTextBuilder(ChangeImageActivity ChangeImageActivityinstance) {
        return ChangeImageActivityinstance.textBuilder;
    }

    int clickCount = 0;

    protected void onCreate(Bundle savedInstanceState) {
        Log.d("TRACE","VAO unlock icon_change_pass code");
        super.onCreate(savedInstanceState);
        appContext = this;
        activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        setContentView(R.layout.homescreen_new);

        sharedPrefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();
        // The stored format is nine slot paths joined by ":". A path that contains a colon would
        // therefore shift every later slot.
        imageButtonsState = (String) sharedPrefs.getString("list_image_btns", "");

        // Get path for all 9 buttons
        Log.d("trace01", "list_image_bts: " + imageButtonsState);
        // When nothing is stored yet, the defaults give nine "None" entries, so the split below
        // still yields nine items.
        if (imageButtonsState.equals("")){
            imageButtonsState = imagePath1 + ":" + imagePath2 + ":" + imagePath3+ ":"+
                    imagePath4 + ":" + imagePath5 + ":" + imagePath6+ ":"+
                    imagePath7 + ":" + imagePath8 + ":" + imagePath9;
        }
        String[] items = imageButtonsState.split(":");

        // At least nine items are required; a shorter stored string is ignored and every slot
        // keeps "None". For example, "None:None:/p/a.png:None:None:None:None:None:None" sets only
        // imagePath3.
        if (items.length > 8){
            imagePath1 = items[0];
            imagePath2 = items[1];
            imagePath3 = items[2];
            imagePath4 = items[3];
            imagePath5 = items[4];
            imagePath6 = items[5];
            imagePath7 = items[6];
            imagePath8 = items[7];
            imagePath9 = items[8];
        }

        Intent localIntent2 = getIntent();
        // 99 is the default when the extra is absent. Together with the null check, this means no
        // slot changes unless a crop result was passed in. Values of 10 or below 1 pass the check
        // but fall to the default case.
        int numOfCroppedImg = localIntent2.getIntExtra("number_btn_crop", 99);
        String getUriAfterCrop = localIntent2.getStringExtra("img_direction_after_crop");
        if (getUriAfterCrop != null && (numOfCroppedImg < 11)){
            switch (numOfCroppedImg) {
                case 1:
                    imagePath1 = getUriAfterCrop;
                    break;

                case 2:
                    imagePath2 = getUriAfterCrop;
                    break;

                case 3:
                    imagePath3 = getUriAfterCrop;
                    break;

                case 4:
                    imagePath4 = getUriAfterCrop;
                    break;

                case 5:
                    imagePath5 = getUriAfterCrop;
                    break;

                case 6:
                    imagePath6 = getUriAfterCrop;
                    break;

                case 7:
                    imagePath7 = getUriAfterCrop;
                    break;

                case 8:
                    imagePath8 = getUriAfterCrop;
                    break;

                case 9:
                    imagePath9 = getUriAfterCrop;
                    break;

                default:
                    break;
            }
        }
        // The list is written back even when nothing changed, so the first launch stores the
        // nine-"None" default.
        String strNewBtns = imagePath1 + ":" + imagePath2 + ":" + imagePath3+ ":"+
                imagePath4 + ":" + imagePath5 + ":" + imagePath6+ ":"+
                imagePath7 + ":" + imagePath8 + ":" + imagePath9;

        prefsEditor.putString("list_image_btns",strNewBtns);
        prefsEditor.commit();

        textBuilder = new StringBuilder();

        // Each of the nine slot layouts gets its own listener class, and every listener is handed
        // this activity.
        imageLayout1 = (RelativeLayout) findViewById(R.id.imgBtn1);
        imageLayout1.setOnClickListener(new ImageSlot1ClickListener(this));

        imageLayout2 = (RelativeLayout) findViewById(R.id.imgBtn2);
        imageLayout2.setOnClickListener(new ImageSlot2ClickListener(this));

        imageLayout3 = (RelativeLayout) findViewById(R.id.imgBtn3);
        imageLayout3.setOnClickListener(new ImageSlot3ClickListener(this));

        imageLayout4 = (RelativeLayout)findViewById(R.id.imgBtn4);
        imageLayout4.setOnClickListener(new ImageSlot4ClickListener(this));

        imageLayout5 = (RelativeLayout) findViewById(R.id.imgBtn5);
        imageLayout5.setOnClickListener(new ImageSlot5ClickListener(this));

        imageLayout6 = (RelativeLayout) findViewById(R.id.imgBtn6);
        imageLayout6.setOnClickListener(new ImageSlot6ClickListener(this));

        imageLayout7 = (RelativeLayout) findViewById(R.id.imgBtn7);
        imageLayout7.setOnClickListener(new ImageSlot7ClickListener(this));

        imageLayout8 = (RelativeLayout) findViewById(R.id.imgBtn8);
        imageLayout8.setOnClickListener(new ImageSlot8ClickListener(this));

        imageLayout9 = (RelativeLayout) findViewById(R.id.imgBtn9);
        imageLayout9.setOnClickListener(new ImageSlot9ClickListener(this));

        // Refresh images by recalculate state of Background field
        refreshButtonBackgrounds();

        // The button with id clear_images_btn is wired to ClearImagesDialogListener.
        saveButton = (Button) findViewById(R.id.clear_images_btn);

        saveButton.setOnClickListener(new ClearImagesDialogListener(this));
    }


    /**
     * Paints all nine slots. A slot shows its image file when its path is not "None" and the file
     * exists. Otherwise it shows its own placeholder: imgbtn_background for slot 1 and
     * imgbtn_background1 to imgbtn_background8 for slots 2 to 9. A missing file falls back to the
     * placeholder without error. equals is called before the null test, so the paths are expected
     * to be non-null here.
     */
    private void refreshButtonBackgrounds(){
        Drawable d;

        // 1st button
        if (!imagePath1.equals("None") && imagePath1 != null){
            File f = new File(imagePath1);
            if (f.exists()){
                d = Drawable.createFromPath(imagePath1);
                imageLayout1.setBackgroundDrawable(d);
            } else {
                imageLayout1.setBackgroundResource(R.drawable.imgbtn_background);
            }
        } else {
            imageLayout1.setBackgroundResource(R.drawable.imgbtn_background);
        }

        // 2nd button
        if (!imagePath2.equals("None") && imagePath2 != null){
            File f = new File(imagePath2);
            if (f.exists()){
                d = Drawable.createFromPath(imagePath2);
                imageLayout2.setBackgroundDrawable(d);
            } else {
                imageLayout2.setBackgroundResource(R.drawable.imgbtn_background1);
            }
        } else {
            imageLayout2.setBackgroundResource(R.drawable.imgbtn_background1);
        }

        // 3rd button
        if (!imagePath3.equals("None") && imagePath3 != null){
            File f = new File(imagePath3);
            if (f.exists()){
                d = Drawable.createFromPath(imagePath3);
                imageLayout3.setBackgroundDrawable(d);
            } else {
                imageLayout3.setBackgroundResource(R.drawable.imgbtn_background2);
            }
        } else {
            imageLayout3.setBackgroundResource(R.drawable.imgbtn_background2);
        }

        // 4th button
        if (!imagePath4.equals("None") && imagePath4 != null){
            File f = new File(imagePath4);
            if (f.exists()){
                d = Drawable.createFromPath(imagePath4);
                imageLayout4.setBackgroundDrawable(d);
            } else {
                imageLayout4.setBackgroundResource(R.drawable.imgbtn_background3);
            }
        } else {
            imageLayout4.setBackgroundResource(R.drawable.imgbtn_background3);
        }

        // 5th button
        if (!imagePath5.equals("None") && imagePath5 != null){
            File f = new File(imagePath5);
            if (f.exists()){
                d = Drawable.createFromPath(imagePath5);
                imageLayout5.setBackgroundDrawable(d);
            } else {
                imageLayout5.setBackgroundResource(R.drawable.imgbtn_background4);
            }
        } else {
            imageLayout5.setBackgroundResource(R.drawable.imgbtn_background4);
        }

        // 6th button
        if (!imagePath6.equals("None") && imagePath6 != null){
            File f = new File(imagePath6);
            if (f.exists()){
                d = Drawable.createFromPath(imagePath6);
                imageLayout6.setBackgroundDrawable(d);
            } else {
                imageLayout6.setBackgroundResource(R.drawable.imgbtn_background5);
            }
        } else {
            imageLayout6.setBackgroundResource(R.drawable.imgbtn_background5);
        }

        // 7th button
        if (!imagePath7.equals("None") && imagePath7 != null){
            Log.d("img_btn7","1");
            File f = new File(imagePath7);
            if (f.exists()){
                Log.d("img_btn7","2");
                d = Drawable.createFromPath(imagePath7);
                imageLayout7.setBackgroundDrawable(d);
            } else {
                Log.d("img_btn7","3");
                imageLayout7.setBackgroundResource(R.drawable.imgbtn_background6);
            }
        } else {
            Log.d("img_btn7","4");
            imageLayout7.setBackgroundResource(R.drawable.imgbtn_background6);
        }

        // 8th button
        if (!imagePath8.equals("None") && imagePath8 != null){
            File f = new File(imagePath8);
            if (f.exists()){
                d = Drawable.createFromPath(imagePath8);
                imageLayout8.setBackgroundDrawable(d);
            } else {
                imageLayout8.setBackgroundResource(R.drawable.imgbtn_background7);
            }
        } else {
            imageLayout8.setBackgroundResource(R.drawable.imgbtn_background7);
        }

        // 9th button
        if (!imagePath9.equals("None") && imagePath9 != null){
            File f = new File(imagePath9);
            if (f.exists()){
                d = Drawable.createFromPath(imagePath9);
                imageLayout9.setBackgroundDrawable(d);
            } else {
                imageLayout9.setBackgroundResource(R.drawable.imgbtn_background8);
            }
        } else {
            imageLayout9.setBackgroundResource(R.drawable.imgbtn_background8);
        }

    }


    /**
     * Two request-code ranges share this method. Codes below 10 are image-pick results for a slot;
     * codes 10 and above are UCrop results for the slot numbered code minus 10. Example: a pick
     * returned with code 3 starts UCrop with code 13, and the code-13 result updates imagePath3.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null && data.getData() != null && resultCode == Activity.RESULT_OK && requestCode < 10){

            if (data.getData() == null)
                return;

            /* Output image after crop */
            Uri resultUri = null;
            Uri sourceUri = data.getData();

            //create a file to write bitmap data
            File myDir = new File( Environment.getExternalStorageDirectory() + "/highsecure_love");
            // mkdirs makes sure the output folder exists before UCrop writes into it. It simply
            // returns false when the folder is already there.
            myDir.mkdirs();

            Bitmap back_bg = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.avatar_holder1);
            // The holder image's height is used for both crop bounds. The crop is square, so the
            // result is never larger than that height in either direction.
            int back_bg_width = back_bg.getHeight();

            // The crop goes to lockscreen_<code>.png, so each slot reuses one file and a new crop
            // for the same slot replaces the old one.
            String path = Environment.getExternalStorageDirectory() + "/highsecure_love/lockscreen_" + requestCode + ".png";
            resultUri = Uri.fromFile(new File(path));

            // Start cropping image
            UCrop.of(sourceUri, resultUri)
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(back_bg_width, back_bg_width)
                    .start(ChangeImageActivity.this, requestCode + 10);


            Log.d("startCropActivity","startCropActivity 3333333333333333");
        }
        // This test also runs right after the pick branch, but pick codes are below 10, so only a
        // UCrop result enters here.
        if(resultCode == RESULT_OK && requestCode >= 10) {
            // The crop output's path is what the slot records, not the path of the composite
            // written below.
            final Uri resultUri = UCrop.getOutput(data);
            String resultUri_temp = resultUri.getPath();
            Bitmap front=null, back=null,backnew = null;
            try {
                back = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.avatar_holder1);
                front = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.avatar_mask);
                Uri imageUri = resultUri;
                InputStream inputStream = ChangeImageActivity.this.getContentResolver().openInputStream(imageUri);
                backnew =  BitmapFactory.decodeStream(inputStream);

                // Photo and holder are scaled to fit one pixel inside the mask
                int innerSize = front.getWidth() - 2;
                // Photo and holder are scaled to the mask width minus 2 and drawn at offset (1,
                // 1). For example, a 200-pixel mask gives a 198-pixel photo and holder.
                backnew = Bitmap.createScaledBitmap(backnew, innerSize, innerSize, true);
                back = Bitmap.createScaledBitmap(back, innerSize, innerSize, true);

                // The canvas has the mask's full size. It falls back to ARGB_8888 when the decoded
                // photo reports no config.
                Bitmap bm = Bitmap.createBitmap(front.getWidth(), front.getHeight(), backnew.getConfig() != null ? backnew.getConfig() : Bitmap.Config.ARGB_8888);
                Canvas cv;
                cv = new Canvas(bm);

                cv.drawBitmap(backnew, 1, 1, null);


                Paint mPaint = new Paint();
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
                // DST_ATOP keeps the photo only where the holder is opaque and uses the holder's
                // alpha. Where the photo is transparent, the holder shows through, so the photo is
                // cut to the holder's shape.
                cv.drawBitmap(back, 1, 1, mPaint);

                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                // ADD sums the mask's color channels onto the result, capped at full intensity, so
                // the mask's bright parts overlay the photo as a frame.
                cv.drawBitmap(front, 0, 0, mPaint);

                // The composite is saved under BitmapUtils.storagePath with the slot number in the
                // file name. PNG is lossless, so the quality value of 100 has no effect.
                String path = BitmapUtils.storagePath + "/highsecure_love/lockscreen_" + (requestCode - 10) + ".png";
                FileOutputStream fileOutputStream = new FileOutputStream(path);
                bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (FileNotFoundException e) {
                // Only FileNotFoundException is caught here. The slot path below is still updated
                // when the file could not be opened.
                e.printStackTrace();
            }

            int numOfCroppedImg = requestCode - 10;

            // Uses the same slot mapping as onCreate. A code of 20 gives 10, which passes the
            // check but matches no case.
            if (resultUri_temp != null && (numOfCroppedImg < 11)){
                switch (numOfCroppedImg) {
                    case 1:
                        imagePath1 = resultUri_temp;
                        break;

                    case 2:
                        imagePath2 = resultUri_temp;
                        break;

                    case 3:
                        imagePath3 = resultUri_temp;
                        break;

                    case 4:
                        imagePath4 = resultUri_temp;
                        break;

                    case 5:
                        imagePath5 = resultUri_temp;
                        break;

                    case 6:
                        imagePath6 = resultUri_temp;
                        break;

                    case 7:
                        imagePath7 = resultUri_temp;
                        break;

                    case 8:
                        imagePath8 = resultUri_temp;
                        break;

                    case 9:
                        imagePath9 = resultUri_temp;
                        break;

                    default:
                        break;
                }
            }
            String strNewBtns = imagePath1 + ":" + imagePath2 + ":" + imagePath3+ ":"+
                    imagePath4 + ":" + imagePath5 + ":" + imagePath6+ ":"+
                    imagePath7 + ":" + imagePath8 + ":" + imagePath9;

            // The list is saved before refreshing, so the new slot image survives a restart of the
            // activity.
            prefsEditor.putString("list_image_btns",strNewBtns);
            prefsEditor.commit();


            refreshButtonBackgrounds();
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The crop error is read but not shown, and the slot stays as it was.
            final Throwable cropError = UCrop.getError(data);
        }
    }


    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Sizes are in megabytes. If less than an eighth of the heap limit is left unreserved, the
        // app reopens MainActivity and ends the process. For example, a max of 256 and a total of
        // 230 leave 26, which is below 32, so the app restarts.
        long maxMemory = Runtime.getRuntime().maxMemory() / 1024 / 1024;
        long totalMemory = Runtime.getRuntime().totalMemory() / 1024 / 1024;
        if (maxMemory-totalMemory < maxMemory/8) {
            Intent intent = new Intent(appContext, MainActivity.class);
            startActivity(intent);
            // System.exit ends the process here, so super.onDestroy is not reached on this path.
            System.exit(0);
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("trace9488","focus");

        // When the window loses focus, the status bar is collapsed by invoking
        // StatusBarManager.collapse through reflection on the "statusbar" service.
        if (!hasFocus) {

            try {
                Object statusBarService = getSystemService("statusbar");
                Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");

                Method collapse = statusBarManager.getMethod("collapse");
                collapse.setAccessible(true);
                collapse.invoke(statusBarService);
            } catch (Exception e) {
                // Any reflection failure, such as the class or method being absent, is ignored and
                // the method returns.
                return;
            }

        }
    }

    @Override
    protected void onUserLeaveHint()
    {
        super.onUserLeaveHint();
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
    }
}
