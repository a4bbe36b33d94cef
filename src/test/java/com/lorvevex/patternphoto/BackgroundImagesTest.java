package com.lorvevex.patternphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorvevex.patternphoto.wallpapper.GalleryBackground;
import com.lorvevex.patternphoto.wallpapper.HomeScreenBackground;
import com.lorvevex.patternphoto.wallpapper.SimpleImageActivity;
import com.lorvevex.patternphoto.wallpapper.WallpaperHomeImageActivity;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BitmapUtils;

/** Lock-screen background, home-screen wallpaper, pattern images (uCrop runs for real). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundImagesTest {

    private static final int PHOTO = 0xFFE53935;
    private static final int PHOTO2 = 0xFF1E88E5;
    private SharedPreferences prefs;
    private String[] assets;

    @Before
    public void setUp() throws Exception {
        AppStartTest.grantAll();
        // Robolectric gives each test its own storage root; the app keeps the first one in a static.
        BitmapUtils.storagePath = Environment.getExternalStorageDirectory().getPath();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", 0);
        assets = RuntimeEnvironment.getApplication().getAssets().list("imagebackground");
    }

    @Test
    public void galleryBackgroundIsSavedAndShownOnLockScreen() throws Exception {
        prefs.edit().putString("deviceimagebackground", "/old.png").commit();
        Wallpaper wallpaper = start(Wallpaper.class, fromSettings("wallpaper"));
        click(wallpaper, "background");
        assertTrue(wallpaper.isFinishing());
        Activity gallery = start(GalleryBackground.class, shadowOf(wallpaper).getNextStartedActivity());
        assertTrue(gallery.isFinishing());
        Activity images = start(SimpleImageActivity.class, shadowOf(gallery).getNextStartedActivity());

        ViewPager pager = images.findViewById(R.id.pager);
        assertEquals(assets.length, pager.getAdapter().getCount());
        assertEquals(View.GONE, shownPage(pager, assets[0]).findViewById(R.id.loading).getVisibility());
        pager.setCurrentItem(1, false);
        View page = shownPage(pager, assets[1]);
        AppStartTest.screenshot(images, "gallery");
        page.findViewById(R.id.apply).performClick();

        assertEquals(assets[1], prefs.getString("imagebackground", null));
        assertEquals("", prefs.getString("deviceimagebackground", null));
        assertEquals("Background saved", ShadowToast.getTextOfLatestToast());
        assertTrue(images.isFinishing());
        assertSameImage(asset(assets[1]), lockScreenBackground());
    }

    @Test
    public void devicePhotoIsCroppedToScreenAndShownOnLockScreen() throws Exception {
        prefs.edit().putString("imagebackground", assets[0]).commit();
        Wallpaper wallpaper = start(Wallpaper.class, fromSettings("wallpaper"));
        click(wallpaper, "devicebackground");
        pickAndCrop(wallpaper, 1, photo("photo1.png", 400, 300, PHOTO), 10);

        String path = prefs.getString("deviceimagebackground", null);
        assertEquals("", prefs.getString("imagebackground", null));
        assertTrue(wallpaper.isFinishing());
        Bitmap cropped = BitmapFactory.decodeFile(path);
        int w = wallpaper.getWindowManager().getDefaultDisplay().getWidth();
        int h = wallpaper.getWindowManager().getDefaultDisplay().getHeight();
        assertEquals((float) w / h, (float) cropped.getWidth() / cropped.getHeight(), 0.02f);
        assertSameImage(cropped, lockScreenBackground());
    }

    @Test
    public void homeWallpaperChooserPagesInReverseAndSetsTheShownImage() throws Exception {
        Intent chooser = new Intent(Intent.ACTION_SET_WALLPAPER);
        assertEquals(HomeScreenBackground.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(chooser, 0).get(0).activityInfo.name);
        Activity home = start(HomeScreenBackground.class, chooser);
        assertTrue(home.isFinishing());
        Activity images = start(WallpaperHomeImageActivity.class, shadowOf(home).getNextStartedActivity());
        String last = assets[assets.length - 1];
        View page = shownPage(images.findViewById(R.id.pager), last);
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
        page.findViewById(R.id.apply).performClick();

        assertSameImage(asset(last), shadowOf(WallpaperManager.getInstance(images)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(images.isFinishing());
    }

    @Test
    public void reversedPageNShowsAndAppliesAssetFromTheEnd() throws Exception {
        Activity images = start(WallpaperHomeImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WallpaperHomeImageActivity.class));
        ViewPager pager = images.findViewById(R.id.pager);
        for (int p = 0; p < assets.length; p++) {
            String expected = assets[assets.length - 1 - p];
            pager.setCurrentItem(p, false);
            shownPage(pager, expected).findViewById(R.id.apply).performClick();
            assertSameImage(asset(expected), shadowOf(WallpaperManager.getInstance(images)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        }
    }

    @Test
    public void slotPhotoIsCroppedMaskedShownAndDrawnInItsCell() throws Exception {
        Intent opened = fromSettings("button_image");
        assertEquals(ChangeImageActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<ChangeImageActivity> screen = Robolectric.buildActivity(ChangeImageActivity.class, opened).setup();
        ChangeImageActivity slots = screen.get();
        View slot3 = slots.findViewById(R.id.imgBtn3);
        slot3.performClick();
        IntentForResult pick = shadowOf(slots).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(3, pick.requestCode);
        IntentForResult before = shadowOf(slots).peekNextStartedActivityForResult();
        shadowOf(slots).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertSame(before, shadowOf(slots).peekNextStartedActivityForResult());

        slot3.performClick();
        pickAndCrop(slots, 3, photo("photo2.png", 300, 400, PHOTO2), 13);
        String path = prefs.getString("list_image_btns", "").split(":")[2];
        Bitmap masked = BitmapFactory.decodeFile(path);
        Bitmap mask = BitmapFactory.decodeResource(slots.getResources(), R.drawable.avatar_mask);
        assertEquals(mask.getWidth(), masked.getWidth());
        assertEquals(0, Color.alpha(masked.getPixel(0, 0)));
        assertColor(PHOTO2, centre(masked));
        assertColor(PHOTO2, centre(slot3.getBackground()));
        AppStartTest.screenshot(slots, "slots");

        UnLockScreenAppActivity lock = start(UnLockScreenAppActivity.class, new Intent());
        LockPatternView cells = lock.findViewById(R.id.unlock_pattern);
        Bitmap drawn = Bitmap.createBitmap(cells.getWidth(), cells.getHeight(), Bitmap.Config.ARGB_8888);
        cells.draw(new Canvas(drawn));
        int cell = cells.getWidth() / 3;
        assertColor(PHOTO2, drawn.getPixel(2 * cell + cell / 2, cell / 2));

        slots.findViewById(R.id.clear_images_btn).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(path, prefs.getString("list_image_btns", "").split(":")[2]);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("None:None:None:None:None:None:None:None:None", prefs.getString("list_image_btns", null));
        assertSameColor(R.drawable.imgbtn_background2, screen.get().findViewById(R.id.imgBtn3));
    }

    @Test
    public void shortListKeepsDefaultsAndMissingFileFallsBackToSlotDefault() throws Exception {
        String photo = photo("photo1.png", 200, 200, PHOTO).getPath();
        prefs.edit().putString("list_image_btns", photo + ":None:None:None:None:None:None:None").commit();
        Activity slots = start(ChangeImageActivity.class, new Intent());
        assertSameColor(R.drawable.imgbtn_background, slots.findViewById(R.id.imgBtn1));

        prefs.edit().putString("list_image_btns", photo + ":/gone.png:None:None:None:None:None:None:None").commit();
        slots = start(ChangeImageActivity.class, new Intent());
        assertColor(PHOTO, centre(slots.findViewById(R.id.imgBtn1).getBackground()));
        assertSameColor(R.drawable.imgbtn_background1, slots.findViewById(R.id.imgBtn2));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent() == null ? type.getName() : intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the settings screen, clicks the entry and returns the Intent it started. */
    private static Intent fromSettings(String key) {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, key);
        return shadowOf(main).getNextStartedActivity();
    }

    private static void click(PreferenceActivity activity, String key) {
        ListView list = activity.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError(key);
    }

    /** Hands the photo back as the picker would, runs the UCropActivity the app started, hands back its result. */
    private static void pickAndCrop(Activity host, int pickRequest, File photo, int cropRequest) throws Exception {
        IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(pickRequest, pick.requestCode);
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(cropRequest, crop.requestCode);
        UCropActivity ucrop = start(UCropActivity.class, crop.intent);
        GestureCropImageView image = ((UCropView) ucrop.findViewById(com.yalantis.ucrop.R.id.ucrop)).getCropImageView();
        idleUntil("uCrop shows the photo", () -> image.getViewBitmap() != null && image.getMinScale() > 0);
        ucrop.findViewById(com.yalantis.ucrop.R.id.menu_crop).performClick();
        idleUntil("uCrop returns", ucrop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ucrop).getResultCode());
        shadowOf(host).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(ucrop).getResultIntent());
    }

    /** The image loader works on its own threads: waits until the pager shows the asset. */
    private static View shownPage(ViewPager pager, String asset) throws Exception {
        Bitmap expected = asset(asset);
        View[] page = new View[1];
        idleUntil("the pager shows " + asset, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                Drawable d = ((ImageView) child.findViewById(R.id.image)).getDrawable();
                if (child.getLeft() == pager.getScrollX() && d instanceof BitmapDrawable
                        && near(expected.getPixel(2, 2), ((BitmapDrawable) d).getBitmap().getPixel(2, 2))) {
                    page[0] = child;
                    return true;
                }
            }
            return false;
        });
        return page[0];
    }

    private static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private Bitmap lockScreenBackground() {
        UnLockScreenAppActivity lock = start(UnLockScreenAppActivity.class, new Intent());
        return ((BitmapDrawable) lock.findViewById(R.id.unlock_root).getBackground()).getBitmap();
    }

    private static Bitmap asset(String name) throws Exception {
        return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("imagebackground/" + name));
    }

    /** A photo of the user's (a coloured field with a black disc), a PNG in the app's external files. */
    private static File photo(String name, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        new Canvas(bitmap).drawCircle(w / 6f, h / 6f, w / 10f, new Paint());
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static int centre(Drawable d) {
        return centre(((BitmapDrawable) d).getBitmap());
    }

    private static void assertSameImage(Bitmap expected, Bitmap actual) {
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        assertColor(expected.getPixel(2, 2), actual.getPixel(2, 2));
        assertColor(centre(expected), centre(actual));
    }

    private static void assertSameColor(int resId, View slot) {
        assertColor(centre(BitmapFactory.decodeResource(slot.getResources(), resId)), centre(slot.getBackground()));
    }

    private static void assertColor(int expected, int actual) {
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), near(expected, actual));
    }

    /** Each of A, R, G, B within 10 (the pager decodes as RGB_565). */
    private static boolean near(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((a >>> shift & 255) - (b >>> shift & 255)) >= 10) return false;
        }
        return true;
    }
}
