/*
 * Screen where the user draws a new pattern again to confirm it, using LockPatternView and
 * receiving its callbacks. While the user draws, the view is recolored by the pattern's strength.
 * When the finger lifts, the drawn cells are compared in order with the list stored under the
 * confirm key. On a match, the activity restarts MainService, sets the service_enabled flags,
 * stores the pattern under the main key and opens MainActivity; on a mismatch it shows a retry
 * message. onResume applies the display and vibration preferences to the view.
 */
package com.lorvevex.patternphoto;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import unnamed.ColorLevel;
import unnamed.ConfirmButtonListener;
import unnamed.EditButtonListener;
import unnamed.ItemContainer;
import unnamed.ObjectStore;
import unnamed.PatternCallback;
import unnamed.PatternCell;
import unnamed.PatternStrengthChecker;
import unnamed.ShareCloudPreferenceKeys;
import unnamed.StrengthSwitchMap;
import unnamed.ThemeHelper;
import unnamed.WallpaperHolder;

public class LockScreenConfirmActivity extends Activity implements PatternCallback {

    private Context activityContext;
    private LockPatternView patternView;
    private PatternStrengthChecker patternChecker;
    private Button clearButton, confirmButton;
    private TextView messageView;
    private SharedPreferences defaultPrefs;
    /**
     * The same list object as the view's selectedCells, so it always holds the cells drawn so far.
     */
    public List<PatternCell> pattern;
    private int failCount = 0;

    private SharedPreferences lockPrefs;
    private static String lockPrefsName = "com.securesolution.app.lockscreen_preferences";
    private WallpaperHolder<Drawable> drawableHolder = new WallpaperHolder<>(Drawable.class);

    /**
     * Static entry points that reach the private enableServiceAndFinish and savePattern through an
     * instance; callSavePattern does not use its activity argument.
     */
    public static void callEnableServiceAndFinish(LockScreenConfirmActivity activity) {
        activity.enableServiceAndFinish();
    }

    public static void callSavePattern(LockScreenConfirmActivity activity, Context context, List list) {
        savePattern(context, list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawableHolder.set(WallpaperManager.getInstance(this).getFastDrawable());

        ThemeHelper.inflateAndBind(this, R.layout.configure_pattern_lock, this);

        setTitle(R.string.title_config_pattern_lock);
        activityContext = this;
        patternView = (LockPatternView) findViewById(R.id.lock_pattern_view);
        messageView = (TextView) findViewById(R.id.info_view);
        clearButton = (Button) findViewById(R.id.clear_button);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        patternChecker = new PatternStrengthChecker();
        patternView.setOnPatternListener(this);
        // Shares the list instead of copying it; later clears in the view also empty this list.
        pattern = patternView.selectedCells;
        // Sets the initial RED color before any touch.
        onPatternReset();

        clearButton.setOnClickListener(new ConfirmButtonListener(this));
        confirmButton.setOnClickListener(new EditButtonListener(this));


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
    }

    /**
     * Stops and then starts MainService, so a running service starts again. It writes
     * service_enabled to both the named file and the default preferences, with commit, which
     * writes at once, and then finishes.
     */
    private void enableServiceAndFinish() {
        //enabling the LockScreen Service and finishing this Activity
        stopService(new Intent(LockScreenConfirmActivity.this, MainService.class));
        startService(new Intent(new Intent(LockScreenConfirmActivity.this, MainService.class)));

        lockPrefs = this.getSharedPreferences(this.lockPrefsName, this.MODE_PRIVATE);
        SharedPreferences.Editor lockPrefsEditor = lockPrefs.edit();
        lockPrefsEditor.putBoolean("service_enabled", true);
        lockPrefsEditor.commit();

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(LockScreenConfirmActivity.this);
        final SharedPreferences.Editor defaultPrefsEditor = prefs.edit();
        defaultPrefsEditor.putBoolean("service_enabled", true);
        defaultPrefsEditor.commit();

        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this.activityContext);

        // Reads each flag with a default of true and writes it back, so the key exists after the
        // first resume.
        Boolean displayPattern = defaultPrefs.getBoolean("displayPattern", true);
        patternView.setInStealthMode(!displayPattern.booleanValue());
        defaultPrefs.edit().putBoolean("displayPattern", displayPattern).commit();

        Boolean tactileFeedback = defaultPrefs.getBoolean("tactileFeedback", true);
        patternView.setTactileFeedbackEnabled(tactileFeedback.booleanValue());
        defaultPrefs.edit().putBoolean("tactileFeedback", tactileFeedback).commit();

    }

    @Override
    public final void onPatternStart() {
        clearButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
    }

    @Override
    public final void onPatternComplete(List<PatternCell> pattern) {
        updateDrawingColor(pattern);
    }

    @Override
    public final void onPatternError(List<PatternCell> pattern) {
        boolean check = false;
        updateDrawingColor(pattern);
        ObjectStore objectStore = ObjectStore.open(getApplicationContext(), ShareCloudPreferenceKeys.cloudFileConfirmKey, Context.MODE_PRIVATE);

        ItemContainer itemContainer = objectStore.get(ShareCloudPreferenceKeys.cloudFileConfirmValue, ItemContainer.class);
        List<PatternCell> oldPattern = itemContainer == null ? null : itemContainer.items;

        // Cells must match by row and column at every position: a stored [(0,0),(0,1)] against a
        // drawn [(0,0),(1,1)] fails at index 1.
        if (pattern.size() == oldPattern.size()) {
            check = true;
            for (int t = 0; t < oldPattern.size(); t++) {
                PatternCell oldCell = oldPattern.get(t);
                PatternCell newCell = pattern.get(t);

                if (!(oldCell.column == newCell.column && oldCell.row == newCell.row)) {
                    check = false;
                    break;
                }
            }

        } else {
            check = false;
        }
        if (check) {
            confirmButton.setVisibility(View.GONE);

            if (this.pattern != null) {

                // finish() does not end this method, so the save and the MainActivity start below
                // still run; CLEAR_TOP brings an existing MainActivity to the top.
                LockScreenConfirmActivity.this.enableServiceAndFinish();

                savePattern(getApplicationContext(), this.pattern);


                Intent i = new Intent(LockScreenConfirmActivity.this,
                        MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("created_pwd", "created_pwd");

                startActivity(i);
            }

        } else {
            // The wrong pattern stays drawn until the next touch-down clears it.
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(R.string.try_again);
        }
    }

    @Override
    public final void onPatternReset() {
        patternView.setDrawingColor(ColorLevel.RED);
    }

    private void updateDrawingColor(List<PatternCell> pattern) {
        int strength = patternChecker.check(pattern);
        patternView.setDrawingColor(colorForStrength(strength));
    }

    private static ColorLevel colorForStrength(int strength) {
        ColorLevel colorLevel = null;
        // Takes the table entry at strength - 1, so strength is 1-based; entries 1 to 4 map red to
        // green, and any other entry returns null.
        switch (StrengthSwitchMap.cases[strength - 1]) {
            case 1:
                colorLevel = ColorLevel.RED;
                break;
            case 2:
                colorLevel = ColorLevel.ORANGE;
                break;
            case 3:
                colorLevel = ColorLevel.YELLOW;
                break;
            case 4:
                colorLevel = ColorLevel.GREEN;
                break;

        }
        return colorLevel;
    }

    private static void savePattern(Context context, List<PatternCell> pattern) {
        ItemContainer itemContainer = new ItemContainer();
        itemContainer.items = pattern;

        // Stored under the main key, not the confirm key that onPatternError reads.
        ObjectStore objectStore = ObjectStore.open(context, ShareCloudPreferenceKeys.cloudFileKey, Context.MODE_PRIVATE);
        objectStore.put(ShareCloudPreferenceKeys.cloudFileValue, itemContainer);
        objectStore.commit();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
