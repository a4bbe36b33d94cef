package com.lorvevex.patternphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.lorvevex.patternphoto.AppStartTest.draw;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

import unnamed.ColorLevel;
import unnamed.ItemContainer;
import unnamed.ObjectStore;
import unnamed.PatternCell;
import unnamed.PatternStrengthChecker;
import unnamed.ShareCloudPreferenceKeys;
import unnamed.WallpaperHolder;

/** Setting a pattern from the settings screen, and changing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PatternSetupTest.FastWallpaper.class)
public class PatternSetupTest {

    /** Robolectric has no wallpaper service behind getFastDrawable(); this one gives the bitmap set. */
    @Implements(WallpaperManager.class)
    public static class FastWallpaper extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getFastDrawable() {
            return new BitmapDrawable(null, getBitmap(WallpaperManager.FLAG_SYSTEM));
        }
    }

    private static final int WALLPAPER = 0xFF336699;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void wallpaperAndPermissions() throws Exception {
        AppStartTest.grantAll();
        Bitmap wallpaper = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(WALLPAPER);
        WallpaperManager.getInstance(app).setBitmap(wallpaper);
    }

    /** Cells 0..8, row by row. */
    private static List<PatternCell> cells(int... ids) {
        List<PatternCell> list = new ArrayList<>();
        for (int id : ids) list.add(PatternCell.of(id / 3, id % 3));
        return list;
    }

    /** The level whose bitmap the view draws with (all levels share the art, so read the field). */
    private static ColorLevel colour(LockPatternView view) throws Exception {
        Field current = LockPatternView.class.getDeclaredField("colorBitmap");
        Field all = LockPatternView.class.getDeclaredField("colorBitmaps");
        current.setAccessible(true);
        all.setAccessible(true);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) all.get(view)).entrySet()) {
            if (e.getValue() == current.get(view)) return (ColorLevel) e.getKey();
        }
        return null;
    }

    /** The screen's root shows the system wallpaper, and follows the holder its layout binds. */
    @SuppressWarnings("unchecked")
    private static void assertWallpaperBackground(Activity activity, String holderField) throws Exception {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap pixel = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        root.getBackground().setBounds(0, 0, 4, 4);
        root.getBackground().draw(new Canvas(pixel));
        assertEquals(WALLPAPER, pixel.getPixel(2, 2));

        Field field = activity.getClass().getDeclaredField(holderField);
        field.setAccessible(true);
        Drawable other = new ColorDrawable(0xFFFF0000);
        ((WallpaperHolder<Drawable>) field.get(activity)).set(other);
        assertSame(other, root.getBackground());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a settings entry as a tap does; gives the activity it starts, and asserts it starts only one. */
    private static Intent click(MainActivity main, String key) {
        shadowOf(main).clearNextStartedActivities();
        Preference entry = main.findPreference(key);
        entry.getOnPreferenceClickListener().onPreferenceClick(entry);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNull(shadowOf(main).getNextStartedActivity());
        return next;
    }

    private void store(String name, String key, List<PatternCell> pattern) {
        ItemContainer items = new ItemContainer();
        items.items = pattern;
        ObjectStore store = ObjectStore.open(app, name, Context.MODE_PRIVATE);
        store.put(key, items);
        store.commit();
    }

    private List<PatternCell> saved(String name, String key) {
        ItemContainer items = ObjectStore.open(app, name, Context.MODE_PRIVATE).get(key, ItemContainer.class);
        return items == null ? null : items.items;
    }

    private static void assertSameCells(List<PatternCell> expected, List<PatternCell> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).row, actual.get(i).row);
            assertEquals(expected.get(i).column, actual.get(i).column);
        }
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** MainService started, "service_enabled" true in both preference files, the screen closing. */
    private void assertLockEnabled(Activity confirm) {
        assertStarted(MainService.class, shadowOf(confirm).getNextStartedService());
        assertTrue(app.getSharedPreferences(MainActivity.servicePrefsName, Context.MODE_PRIVATE)
                .getBoolean("service_enabled", false));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("service_enabled", false));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void setPattern() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = click(main, "button");
        assertStarted(LockScreenEditActivity.class, next);

        LockScreenEditActivity edit = Robolectric.buildActivity(LockScreenEditActivity.class, next).setup().get();
        assertWallpaperBackground(edit, "wallpaperHolder");
        LockPatternView editView = edit.findViewById(R.id.pattern);
        View save = edit.findViewById(R.id.getPassword);

        draw(edit, editView, 0, 1);
        assertEquals(edit.getString(R.string.pattern_too_short), text(edit, R.id.message));
        assertEquals(ColorLevel.RED, colour(editView));
        save.performClick();
        assertNull(shadowOf(edit).getNextStartedActivity());

        draw(edit, editView, 0, 1, 4, 3, 6);
        assertEquals(edit.getString(R.string.pattern_strong), text(edit, R.id.message));
        assertEquals(ColorLevel.GREEN, colour(editView));
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        next = shadowOf(edit).getNextStartedActivity();
        assertStarted(LockScreenConfirmActivity.class, next);
        assertTrue(edit.isFinishing());

        LockScreenConfirmActivity confirm = Robolectric.buildActivity(LockScreenConfirmActivity.class, next)
                .setup().get();
        assertWallpaperBackground(confirm, "drawableHolder");
        LockPatternView confirmView = confirm.findViewById(R.id.lock_pattern_view);
        draw(confirm, confirmView, 0, 3, 6, 7, 8);
        assertEquals(confirm.getString(R.string.try_again), text(confirm, R.id.info_view));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertNull(saved(ShareCloudPreferenceKeys.cloudFileKey, ShareCloudPreferenceKeys.cloudFileValue));

        draw(confirm, confirmView, 0, 1, 4, 3, 6);
        assertSameCells(cells(0, 1, 4, 3, 6), saved(ShareCloudPreferenceKeys.cloudFileKey,
                ShareCloudPreferenceKeys.cloudFileValue));
        assertLockEnabled(confirm);
        next = shadowOf(confirm).getNextStartedActivity();
        assertStarted(MainActivity.class, next);
        assertEquals("created_pwd", next.getStringExtra("created_pwd"));
    }

    @Test
    public void confirmScreenButtons() {
        store(ShareCloudPreferenceKeys.cloudFileConfirmKey, ShareCloudPreferenceKeys.cloudFileConfirmValue,
                cells(2, 5, 4, 3));
        LockScreenConfirmActivity confirm = Robolectric.buildActivity(LockScreenConfirmActivity.class).setup().get();
        confirm.findViewById(R.id.clear_button).performClick();
        assertStarted(LockScreenEditActivity.class, shadowOf(confirm).getNextStartedActivity());
        assertTrue(confirm.isFinishing());

        confirm = Robolectric.buildActivity(LockScreenConfirmActivity.class).setup().get();
        confirm.findViewById(R.id.confirm_button).performClick();
        assertLockEnabled(confirm);
        // the pattern drawn on the edit screen is the one saved
        assertSameCells(cells(2, 5, 4, 3), saved(ShareCloudPreferenceKeys.cloudFileKey, ShareCloudPreferenceKeys.cloudFileValue));
    }

    @Test
    public void changePattern() throws Exception {
        store(ShareCloudPreferenceKeys.cloudFileKey, ShareCloudPreferenceKeys.cloudFileValue, cells(2, 5, 4, 3));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = click(main, "button");
        assertStarted(LockOldPasswordActivity.class, next);

        ActivityController<LockOldPasswordActivity> controller =
                Robolectric.buildActivity(LockOldPasswordActivity.class, next).setup();
        LockOldPasswordActivity old = controller.get();
        assertWallpaperBackground(old, "wallpaperRequest");
        LockPatternView view = old.findViewById(R.id.pattern);
        // the same cells in another order are another pattern
        draw(old, view, 3, 4, 5, 2);
        assertEquals(old.getString(R.string.message_textview_invalid), text(old, R.id.message));
        assertNull(shadowOf(old).getNextStartedActivity());

        draw(old, view, 2, 5, 4, 3);
        assertStarted(LockScreenEditActivity.class, shadowOf(old).getNextStartedActivity());
        controller.destroy();
        assertTrue(shadowOf(old.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
    }

    @Test
    public void rules() {
        PatternStrengthChecker checker = new PatternStrengthChecker();
        assertEquals(1, checker.check(cells(0, 1, 2)));       // under four cells: too short
        assertEquals(2, checker.check(cells(0, 1, 2, 5)));    // one turn: invalid
        assertEquals(3, checker.check(cells(0, 1, 4, 3)));    // two turns: weak
        assertEquals(4, checker.check(cells(0, 1, 4, 3, 6))); // three turns: strong
        assertNull(ObjectStore.open(app, "never_written", Context.MODE_PRIVATE).get("pattern", ItemContainer.class));
    }
}
