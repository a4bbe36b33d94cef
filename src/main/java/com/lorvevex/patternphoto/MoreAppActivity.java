package com.lorvevex.patternphoto;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import unnamed.FinishClickListener;
import unnamed.MoreAppExitClickListener;

/**
 * The exit dialog's older twin: close returns to the caller, exit also closes the settings screen
 * through the "moreapp_exit" flag.
 */
public class MoreAppActivity extends Activity {

	public static String prefsName = "MY_PREFS";
	private SharedPreferences sharedPrefs;

	public static SharedPreferences setSharedPrefs(MoreAppActivity activity, SharedPreferences sharedPrefs) {
		activity.sharedPrefs = sharedPrefs;
		return sharedPrefs;
	}

	public static SharedPreferences getSharedPrefs(MoreAppActivity activity) {
		return activity.sharedPrefs;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_app);
		findViewById(R.id.btnClose).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.btnExit).setOnClickListener(new MoreAppExitClickListener(this));
	}
}
