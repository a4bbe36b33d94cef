package com.lorvevex.patternphoto;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import unnamed.BannerAdView;
import unnamed.BannerTimerCallback;
import unnamed.CallStateListener;
import unnamed.ClearTextRunnable;
import unnamed.ItemContainer;
import unnamed.ObjectStore;
import unnamed.PatternCallback;
import unnamed.PatternCell;
import unnamed.RestartRunnable;
import unnamed.ShareCloudPreferenceKeys;
import unnamed.TouchShowListener;

/**
 * The lock screen. It shows over the keyguard and comes back when left, until the saved pattern
 * is drawn or a call takes over.
 */
public class UnLockScreenAppActivity extends Activity implements PatternCallback {

	/** Screen-off timeout (ms) set while the lock screen is shown. */
	public static int screenOffTimeout = 15000;

	private static String lockscreenPrefsName = "com.securesolution.app.lockscreen_preferences";
	private static String prefsName = "MY_PREFS";

	public BannerAdView bannerView;
	private TextView messageView;
	private LockPatternView lockView;
	private SharedPreferences lockPrefs;
	private SharedPreferences mainPrefs;
	private Handler handler;
	private CallStateListener callStateListener;
	private boolean callActive = false;
	private boolean unlocked = false;
	private boolean openingLostPass = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			setShowWhenLocked(true);
			setTurnScreenOn(true);
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_unlock);

		handler = new Handler();
		lockPrefs = getSharedPreferences(lockscreenPrefsName, MODE_PRIVATE);
		mainPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);

		View rootView = findViewById(R.id.unlock_root);
		rootView.setBackground(loadBackground());
		rootView.setOnTouchListener(new TouchShowListener(this));

		messageView = (TextView) findViewById(R.id.unlock_message);
		lockView = (LockPatternView) findViewById(R.id.unlock_pattern);
		lockView.setOnPatternListener(this);

		findViewById(R.id.btn_forgot).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openingLostPass = true;
				startActivity(new Intent(UnLockScreenAppActivity.this, LostPassActivity.class));
			}
		});

		callStateListener = new CallStateListener(this);
		try {
			TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		bannerView = (BannerAdView) findViewById(R.id.banner);
		bannerView.setAdListener(new BannerTimerCallback(this));
		bannerView.load();
	}

	/**
	 * The cropped device photo if one is saved, else the chosen bundled image, else the system
	 * wallpaper.
	 */
	private Drawable loadBackground() {
		Drawable background = null;
		String devicePath = mainPrefs.getString("deviceimagebackground", "");
		String assetName = mainPrefs.getString("imagebackground", "");
		if (!devicePath.isEmpty() && new File(devicePath).exists()) {
			background = Drawable.createFromPath(devicePath);
		} else if (!assetName.isEmpty()) {
			try {
				background = Drawable.createFromStream(getAssets().open("imagebackground/" + assetName), null);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (background == null) {
			background = WallpaperManager.getInstance(this).getFastDrawable();
		}
		return background;
	}

	@Override
	protected void onResume() {
		super.onResume();
		openingLostPass = false;
		if (Settings.System.canWrite(this)) {
			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, screenOffTimeout);
		}
	}

	/**
	 * Home, Recents or another app: the lock screen is brought back shortly after.
	 */
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		if (!unlocked && !openingLostPass) {
			handler.postDelayed(new RestartRunnable(this), 500);
		}
	}

	@Override
	public void onDestroy() {
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		tm.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	@Override
	public void onPatternStart() {
		messageView.setText("");
	}

	@Override
	public void onPatternComplete(List<PatternCell> pattern) {
	}

	/**
	 * Called when the finger is lifted; the cells must match the saved pattern in order.
	 */
	@Override
	public void onPatternError(List<PatternCell> pattern) {
		ItemContainer saved = ObjectStore.open(getApplicationContext(), ShareCloudPreferenceKeys.cloudFileKey, MODE_PRIVATE)
				.get(ShareCloudPreferenceKeys.cloudFileValue, ItemContainer.class);
		boolean matches = saved != null && saved.items != null && saved.items.size() == pattern.size();
		for (int i = 0; matches && i < pattern.size(); i++) {
			PatternCell savedCell = saved.items.get(i);
			PatternCell cell = pattern.get(i);
			matches = savedCell.row == cell.row && savedCell.column == cell.column;
		}

		if (matches) {
			unlock();
		} else {
			messageView.setText(R.string.wrong_pattern);
			handler.postDelayed(new ClearTextRunnable(this), 1500);
		}
	}

	@Override
	public void onPatternReset() {
	}

	private void unlock() {
		unlocked = true;
		SharedPreferences.Editor editor = lockPrefs.edit();
		editor.putString("current_state", "unlock");
		editor.commit();

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int volume = mainPrefs.getInt("current_volume", audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
		audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, volume, 0);
		if (Settings.System.canWrite(this)) {
			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT,
					mainPrefs.getInt("current_setting_screen_off", 60000));
		}
		finish();
	}

	/**
	 * Home and Back are held: neither reaches the activity.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_HOME || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	public static void setCallActive(UnLockScreenAppActivity activity, boolean active) {
		activity.callActive = active;
	}

	public static boolean isCallActive(UnLockScreenAppActivity activity) {
		return activity.callActive;
	}

	public static TextView getMessageView(UnLockScreenAppActivity activity) {
		return activity.messageView;
	}

	public static LockPatternView getLockView(UnLockScreenAppActivity activity) {
		return activity.lockView;
	}

	public static void setLockPreferences(UnLockScreenAppActivity activity, SharedPreferences prefs) {
		activity.lockPrefs = prefs;
	}

	public static SharedPreferences getLockPreferences(UnLockScreenAppActivity activity) {
		return activity.lockPrefs;
	}
}
