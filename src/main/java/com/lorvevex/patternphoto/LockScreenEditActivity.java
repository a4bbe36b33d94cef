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
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import unnamed.ColorLevel;
import unnamed.ItemContainer;
import unnamed.PatternCallback;
import unnamed.PatternCell;
import unnamed.PatternStrengthChecker;
import unnamed.SaveButtonListener;
import unnamed.ObjectStore;
import unnamed.ShareCloudPreferenceKeys;
import unnamed.StrengthSwitchMap;
import unnamed.ThemeHelper;
import unnamed.WallpaperHolder;

/**
 * Edit screen where the user draws a new unlock pattern. It rates each drawn pattern by strength
 * and hands the save and confirm steps to static helpers.
 */
public class LockScreenEditActivity extends Activity implements PatternCallback {
	private LockPatternView patternView;
	private TextView messageView;
	private Button actionButton;

	public List<PatternCell> patterns;
	private PatternStrengthChecker patternChecker;
	private WallpaperHolder<Drawable> wallpaperHolder = new WallpaperHolder<>(
			Drawable.class);

	private SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The system wallpaper is read before the layout is applied, so the holder already has a
		// drawable when the theme is set.
		WallpaperManager manager = WallpaperManager
				.getInstance(LockScreenEditActivity.this);
		Drawable drawable = manager.getFastDrawable();
		wallpaperHolder.set(drawable);

		// This must run before any findViewById call below, because it supplies the content view
		// those lookups search.
		ThemeHelper.inflateAndBind(LockScreenEditActivity.this, R.layout.create,
				LockScreenEditActivity.this);
		setTitle(R.string.lockscreen);

		patternView = (LockPatternView) findViewById(R.id.pattern);
		messageView = (TextView) findViewById(R.id.message);
		actionButton = (Button) findViewById(R.id.getPassword);

		patternChecker = new PatternStrengthChecker();
		patternView.setOnPatternListener(this);
		// This keeps the view's own list, not a copy, so "patterns" follows whatever the view
		// currently holds.
		patterns = patternView.selectedCells;

		// Start from the reset state: empty message and red drawing colour.
		onPatternReset();

		actionButton.setOnClickListener(new SaveButtonListener(this));

		DisplayMetrics metrics = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();

	}

	@Override
	protected void onResume() {
		super.onResume();

		this.prefs = PreferenceManager.getDefaultSharedPreferences(this);

		boolean displayPattern = this.prefs
				.getBoolean("displayPattern", true);
		patternView.setInStealthMode(!displayPattern);
		// Writes back the value just read, so a missing key is stored as its default of true.
		this.prefs.edit().putBoolean("displayPattern", displayPattern).commit();

		boolean tactileFeedbackEnabled = this.prefs.getBoolean(
				"tactileFeedback", true);
		patternView.setTactileFeedbackEnabled(tactileFeedbackEnabled);
		this.prefs.edit()
				.putBoolean("tactileFeedback", tactileFeedbackEnabled).commit();
	}

	/**
	 * The save button hides while drawing and shows again only from onPatternError.
	 */
	@Override
	public final void onPatternStart() {
		actionButton.setVisibility(View.GONE);
	}

	@Override
	public final void onPatternComplete(List<PatternCell> patterns) {
		updatePatternStatus(patterns);
	}

	/**
	 * Only this callback makes the save button visible again. A completed pattern updates the
	 * rating but leaves the button hidden.
	 */
	@Override
	public final void onPatternError(List<PatternCell> patterns) {
		updatePatternStatus(patterns);
		actionButton.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onPatternReset() {
		messageView.setText("");
		patternView.setDrawingColor(ColorLevel.RED);
	}

	/**
	 * The message and colour both come from the same status, so text and line colour always agree.
	 */
	private void updatePatternStatus(List<PatternCell> patterns) {
		int status = patternChecker.check(patterns);
		messageView.setText(strengthMessageFor(status));
		patternView.setDrawingColor(strengthColorFor(status));
	}

	// status is one-based and is looked up in the strength switch table
	private static ColorLevel strengthColorFor(int status) {
		// Status must be 1 or more. A status of 0 throws ArrayIndexOutOfBoundsException.
		switch (StrengthSwitchMap.cases[status - 1]) {
		case 1:
			return ColorLevel.RED;
		case 2:
			return ColorLevel.ORANGE;
		case 3:
			return ColorLevel.YELLOW;
		case 4:
			return ColorLevel.GREEN;
		}
		// Table values outside 1..4 give null, which is passed straight to setDrawingColor.
		return null;
	}

	private static int strengthMessageFor(int status) {
		switch (StrengthSwitchMap.cases[status - 1]) {
		case 1:
			return R.string.pattern_too_short;
		case 2:
			return R.string.pattern_invalid;
		case 3:
			return R.string.pattern_weak;
		case 4:
			return R.string.pattern_strong;
		}
		// Table values outside 1..4 give resource id 0, which is passed to setText.
		return 0;
	}

	/**
	 * Stores the pattern under the confirm key and value, a different pair from the one
	 * MainActivity.readPatternData reads. The activity argument is not used.
	 */
	public static void savePatternData(LockScreenEditActivity activity,
			Context context, List<PatternCell> patterns) {
		ItemContainer items = new ItemContainer();
		items.items = patterns;

		// Private mode keeps the store readable only by this app's uid.
		ObjectStore store = ObjectStore
				.open(context,
						ShareCloudPreferenceKeys.cloudFileConfirmKey,
						Context.MODE_PRIVATE);

		store.put(ShareCloudPreferenceKeys.cloudFileConfirmValue, items);
		// Nothing is persisted until commit runs.
		store.commit();
	}

	/**
	 * Finishing here keeps the confirm screen from returning to this edit screen.
	 */
	public static void openConfirmScreen(LockScreenEditActivity activity) {
		Intent confirmIntent = new Intent(activity,
				LockScreenConfirmActivity.class);
		activity.startActivity(confirmIntent);
		activity.finish();
	}
}
