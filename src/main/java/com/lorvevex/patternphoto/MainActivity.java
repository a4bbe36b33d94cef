package com.lorvevex.patternphoto;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.rate.lib.RateDialogActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import unnamed.AdController;
import unnamed.AdHideRunnable;
import unnamed.AdLockSetupAction;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AppUtils;
import unnamed.ChangeImagePreferenceListener;
import unnamed.DevicePasswordPreferenceListener;
import unnamed.ItemContainer;
import unnamed.LayoutIds;
import unnamed.LockPreferenceClickListener;
import unnamed.MainActivityAdapter;
import unnamed.MoreAppAdapter;
import unnamed.MoreAppCancelClickListener;
import unnamed.MoreAppConfirmClickListener;
import unnamed.MoreAppDialog;
import unnamed.MoreAppTypeToken;
import unnamed.ObjectStore;
import unnamed.OverlayPermissionListener;
import unnamed.PatternCell;
import unnamed.PermissionDialogBuilder;
import unnamed.PermissionDialogConfig;
import unnamed.PermissionDialogFactory;
import unnamed.PermissionDialogListener;
import unnamed.PolicyLinkClickListener;
import unnamed.ServicePreferenceChangeListener;
import unnamed.ShareCloudPreferenceKeys;
import unnamed.ToastFinishCallback;
import unnamed.ViewIds;
import unnamed.WallpaperPreferenceListener;

/**
 * NewApi lint is suppressed. API-23 calls such as Settings.canDrawOverlays are guarded by SDK_INT
 * checks in onResume.
 */
@SuppressLint({"InlinedApi", "NewApi"})
public class MainActivity extends PreferenceActivity {

	// Declare Shared variable
	private SharedPreferences mainPrefs;
	public static String mainPrefsName = "MY_PREFS";
	private SharedPreferences servicePrefs;
	public static String servicePrefsName = "com.securesolution.app.lockscreen_preferences";
	public static CheckBoxPreference serviceCheckBox;
	public Context appContext;
	int counter = 0;
	private boolean exitRequested = false;
	private int firstMode = 1;
	public int secondMode = 2;
	private int thirdMode = 3;
	private int fourthMode = 4;
	public int selectedMode = 0;
	
	private int adGroup;
	private PermissionDialogListener permissionListener;
	private Runnable adHideRunnable = new AdHideRunnable(this);

	// Static accessors let listeners in other classes read and write this activity's private
	// state.
	public static SharedPreferences setMainPrefs(MainActivity activity, SharedPreferences mainPrefs) {
		activity.mainPrefs = mainPrefs;
		return mainPrefs;
	}

	public static List getSavedPattern(MainActivity activity, Context context) {
		return readPatternData(context);
	}

	public static void reloadAd(MainActivity activity) {
		activity.loadAdRequest();
	}

	public static boolean setOverlayRequested(MainActivity activity, boolean overlayRequested) {
		activity.overlayRequested = overlayRequested;
		return overlayRequested;
	}

	public static SharedPreferences setServicePrefs(MainActivity activity, SharedPreferences servicePrefs) {
		activity.servicePrefs = servicePrefs;
		return servicePrefs;
	}

	public static void enableService(MainActivity activity) {
		activity.enableServiceSetting();
	}

	public static boolean isOverlayRequested(MainActivity activity) {
		return activity.overlayRequested;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Listener for the result of the permission dialog shown below.
		permissionListener = new ToastFinishCallback(this);
		
		PermissionDialogConfig permissionDialogConfig = PermissionDialogFactory.create(this);
		permissionDialogConfig.listener = permissionListener;
		
		permissionDialogConfig.title = permissionDialogConfig.resolveString(R.string.app_name);
		permissionDialogConfig.description = permissionDialogConfig.resolveString(R.string.permission_message);
		permissionDialogConfig.message = getString(R.string.permission_rationale);
		
		// Storage and phone-state permissions are requested on every onCreate, before the layout
		// is set.
		permissionDialogConfig.permissions = new String[] {
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE
		};
		
		((PermissionDialogBuilder) permissionDialogConfig).show();
		
		setContentView(R.layout.activity_main);

		adController = new AdController(this);
		adController.setAdUnitId(getString(R.string.banner_main));
		loadAdRequest();

		addPreferencesFromResource(R.xml.settings);


		appContext = this;

		Intent intent = getIntent();

		// show intertistial code
		boolean showAds = intent.getBooleanExtra("SHOW_ADS", false);
		if (showAds) {
			AdManager manager = AdManager.getInstance();
			MainActivityAdapter adManagerCallback = new MainActivityAdapter(this);
			Log.d("AdDebug", "showInterstitialAd: " + manager.isAdLoaded());

			if (manager.isAdLoaded() ) {
				manager.retryAttempted = false;
				manager.adCallback = adManagerCallback;
				manager.interstitialAd.show();
			} else
			{
				manager.loadAd();
			}
		}

		 SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

	       preferences.registerOnSharedPreferenceChangeListener(prefsChangeListener);

		// init Preference Components
		Preference buttonLockScreen = (Preference) findPreference("button");
		Preference buttonDevicePass = (Preference) findPreference("disableSystem");
		 Preference buttonDeviceAdmin = (Preference)
		 findPreference("disableAdmin");
		Preference buttonPolicy = (Preference) findPreference("privacy");

		serviceCheckBox = (CheckBoxPreference) findPreference("service_enabled");
		Preference buttonChangeWallpaper = (Preference) findPreference("wallpaper");

		Preference buttonImageWallpaper = (Preference) findPreference("button_image");
		

		// All writes go through one editor and are committed together at the single commit after
		// the try block.
		servicePrefs = getSharedPreferences(servicePrefsName, MODE_PRIVATE);
		SharedPreferences.Editor editor = servicePrefs.edit();
		
		// The incoming-call flag is cleared on every launch.
		editor.putBoolean("incomming_state", false);
		
		try {
			PackageManager pm = getPackageManager();
			PackageInfo info = pm.getPackageInfo(this.getPackageName(), 0);

			int versionNumber = info.versionCode;
			// Only raises the stored version. A downgrade keeps the higher value.
			int old_version = servicePrefs.getInt("app_version", 0);

			if (old_version < versionNumber) {
				editor.putInt("app_version", versionNumber);
				
			}
		} catch (NameNotFoundException e2) {
			
			e2.printStackTrace();
		}
		editor.commit();
		
		// Without a saved pattern the lock service is never started from here, and the checkbox is
		// forced off.
		boolean isSetPatternNull = readPatternData(getApplicationContext()) == null;
		
		if (!isSetPatternNull) {		
			boolean isEnableService = servicePrefs.getBoolean("service_enabled", false);
			if (isEnableService) {
				enableServiceSetting();
			}
		} else {
			MainActivity.serviceCheckBox.setChecked(false);
		}

		mainPrefs = getSharedPreferences(mainPrefsName, MODE_PRIVATE);
		// Default of 60000 ms applies if the setting is absent. The value is saved only when it
		// differs from the lock screen's own timeout, so that value is not stored as the user's
		// setting.
		int currentSettingScreenTimeOut = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
		
		if(currentSettingScreenTimeOut != UnLockScreenAppActivity.screenOffTimeout)
		{
			SharedPreferences.Editor editor_screen_off = mainPrefs.edit();
			editor_screen_off.putInt("current_setting_screen_off", currentSettingScreenTimeOut);
			editor_screen_off.commit();
			Log.d("screen_time_out", "putInt Main Activity");
		}
	
  

		// set click to buttonLockScreen
		buttonLockScreen.setOnPreferenceClickListener(new LockPreferenceClickListener(this));

		// set click to buttonDevicePass
		buttonDevicePass.setOnPreferenceClickListener(new DevicePasswordPreferenceListener(this));

		// set buttonPolicy
		buttonPolicy.setOnPreferenceClickListener(new PolicyLinkClickListener(this));

		 buttonChangeWallpaper.setOnPreferenceClickListener(new WallpaperPreferenceListener(this));
		 buttonImageWallpaper.setOnPreferenceClickListener(new ChangeImagePreferenceListener(this));
		

		adController.setAdListener(new AdLockSetupAction(this));
		
		
		String appID = getApplicationContext().getPackageName();
		String appLang = Locale.getDefault().getLanguage();
		String url = "https://apps-catalog.example/_ah/api/more_app/v1/get_more_app?app_id=" + appID + "&hl=" + appLang + "&max_number=6";
		try {
			this.moreAppDialog = new MoreAppDialog(this, url, 1, 2, appLang);
		} catch (Exception e) {
		}
		// Gives 0 or 1. Only group 1 consults AppUtils.shouldShow on back press.
		adGroup = new Random().nextInt(2);

	}
	
	private SharedPreferences.OnSharedPreferenceChangeListener prefsChangeListener = new ServicePreferenceChangeListener(this);

	public AdController adController;

	private void loadAdRequest() {
		AdRequest adRequest = new AdRequestBuilder()
				.addTestDevice("64824BB189215ABBE0AC3B3A69E87F5B")
				.addTestDevice("2F50CE7A638C89CF0AD5974730671D22")
				.build();

		adController.loadAd(adRequest);
	}
	
	private void enableServiceSetting() {
		// read Setting Preferences
		servicePrefs = getSharedPreferences(servicePrefsName, MODE_PRIVATE);
		SharedPreferences.Editor editor = servicePrefs.edit();
		editor.putBoolean("service_enabled", true);
		
		editor.commit();

		Intent intent = new Intent(this, MainService.class);
		startService(new Intent(intent));
	}

	@Override
	public void onBackPressed() {

		boolean turnmoreApp = false;

		// Group 0 always shows the more-apps dialog. Group 1 shows it only when shouldShow is
		// false.
		if (adGroup == 1) {
			turnmoreApp = AppUtils.shouldShow(appContext);
		}
       
		if (!turnmoreApp) {
			try {
				MoreAppDialog moreAppDialog = this.moreAppDialog;
				Dialog dialog = new Dialog(moreAppDialog.activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				// Template ids other than 1 to 3 fall back to template 4.
				switch (moreAppDialog.templateId) {
				case 1:
					dialog.setContentView(LayoutIds.dialog_layout_template_1);
					break;
				case 2:
					dialog.setContentView(LayoutIds.dialog_layout_template_2);
					break;
				case 3:
					dialog.setContentView(LayoutIds.dialog_layout_template_3);
					break;
				default:
					dialog.setContentView(LayoutIds.dialog_layout_template_4);
					break;
				}
				Activity activity = moreAppDialog.activity;
				LinearLayout mainLayout = (LinearLayout) dialog.findViewById(ViewIds.ll_main);
				LinearLayout topLayout = (LinearLayout) dialog.findViewById(ViewIds.llTop);
				LinearLayout bottomLayout = (LinearLayout) dialog.findViewById(ViewIds.llBottom);
				ImageView starView = (ImageView) dialog.findViewById(ViewIds.ivStar);
				Button noButton = (Button) dialog.findViewById(ViewIds.btnNo);
				Button yesButton = (Button) dialog.findViewById(ViewIds.btnYes);
				NetworkInfo activeNetworkInfo = ((ConnectivityManager) moreAppDialog.activity
						.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				// With no active network the app list is hidden. With Wi-Fi or mobile the top
				// section is shown.
				if (activeNetworkInfo != null) {
					if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
						topLayout.setVisibility(View.VISIBLE);
					} else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
						topLayout.setVisibility(View.VISIBLE);
					}
				} else {
					// no connection: the app list cannot be shown
					moreAppDialog.hideAppList(bottomLayout, starView, mainLayout, topLayout);
				}
				RecyclerView appListView = (RecyclerView) dialog.findViewById(ViewIds.rv_more_app);
				SharedPreferences sharedPreferences = activity.getSharedPreferences("MY_SHARED", MODE_PRIVATE);
				Gson gson = new Gson();
				String json = sharedPreferences.getString("myJson", "");
				// An empty stored string yields an empty list, so there is no parse of "".
				ArrayList moreApps = (ArrayList) (json.isEmpty() ? new ArrayList<>()
						: (List) gson.fromJson(json, new MoreAppTypeToken(moreAppDialog).type));
				GridLayoutManager layoutManager = null;
				// A single app hides the list and leaves the layout manager null. Two or four apps
				// use 2 columns, and any other count uses 3.
				if (moreApps.size() == 1) {
					moreAppDialog.hideAppList(bottomLayout, starView, mainLayout, topLayout);
				} else {
					layoutManager = moreApps.size() != 2 && moreApps.size() != 4
							? new GridLayoutManager(moreAppDialog.activity, 3)
							: new GridLayoutManager(moreAppDialog.activity, 2);
				}
				appListView.setLayoutManager(layoutManager);
				MoreAppAdapter adapter = new MoreAppAdapter(activity, moreApps);
				appListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				adapter.listener = moreAppDialog;
				noButton.setOnClickListener(new MoreAppCancelClickListener(moreAppDialog, dialog));
				yesButton.setOnClickListener(new MoreAppConfirmClickListener(moreAppDialog, dialog, activity));
				dialog.show();
			} catch (Exception e) {
				finish();
			}
		} else {
			this.exitRequested = true;
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

	}

	@Override
	protected void onPause() {
		Log.d("MainLog", "Onpause");
		super.onPause();
	}
	
	
	private MoreAppDialog moreAppDialog;

	@Override
	protected void onActivityResult(int requestCode,int resultCode,   Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The listener is unregistered only when overlay access was requested. Request code 101 is
		// shared with the write-settings request.
		if (overlayRequested && requestCode == 101) {
			appOps.stopWatchingMode(opChangedListener);
			opChangedListener = null;
		}
	}

	private AppOpsManager appOps;
	private AppOpsManager.OnOpChangedListener opChangedListener;
	private boolean overlayRequested;


	@Override
	protected void onResume() {

		super.onResume();

		loadAdRequest();

		// Runtime overlay permission exists from API 23. The app-ops watcher reacts if access is
		// granted while the settings screen is open.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			appOps = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
			if (!Settings.canDrawOverlays(this)) {
				opChangedListener = new OverlayPermissionListener(this);
				appOps.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, null, opChangedListener);
				// The overlay settings screen opens only once per request. Its flag is set through
				// setOverlayRequested.
				if (!overlayRequested) {
				startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 101);
				}
			}
		}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.System.canWrite(this)) {
				final Intent intent2 = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
						Uri.parse("package:" + getPackageName()));
				intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent2, 101);
			}
		}
		
		
		
		// After a back press that skipped the dialog, the activity closes on resume only if the
		// user has already rated.
		if (exitRequested) {
			if (MainActivity.this.appContext
					.getApplicationContext()
					.getSharedPreferences(RateDialogActivity.PREFS_NAME, MODE_PRIVATE)
					.getBoolean(RateDialogActivity.KEY_RATED, false) == true) {
				finish();
			}
		}
		
	

		mainPrefs = getSharedPreferences(mainPrefsName, MODE_PRIVATE);

		// A one-shot flag: it finishes the activity and is cleared so the next launch is not
		// affected.
		boolean isExitAdActivity = mainPrefs.getBoolean(
				"moreapp_exit", false);
		if (isExitAdActivity) {
			finish();
			SharedPreferences.Editor editor = mainPrefs.edit();
			editor.putBoolean("moreapp_exit", false);
			editor.commit();
		}
		servicePrefs = getSharedPreferences(servicePrefsName, MODE_PRIVATE);

		// Check banner ads showed recently open

		int current_second = (int) (System.currentTimeMillis() / 1000);

		int open_banner_time_status = servicePrefs
				.getInt("recent_open_banner", 0);
		Log.d("recent_openads", "recent_unlock: " + open_banner_time_status);
		Log.d("recent_openads", "current_second: " + current_second);

		int unlock_period_time = 30 * 60;

		// 0 means no recorded open. Within 30 minutes of the last open, the activity finishes.
		if ((open_banner_time_status > 0)
				&& (current_second - open_banner_time_status < unlock_period_time)) {
			SharedPreferences.Editor editor = servicePrefs.edit();
			// Re-stamps the open so it expires almost at once. Example: now 5000 gives 5000 - 1800
			// + 2 = 3202, and 5000 - 3202 = 1798 < 1800, so the window lasts only about 2 more
			// seconds.
			int restampedOpen = (current_second - unlock_period_time + 2);
			Log.d("recent_openads", "open luu lai: " + restampedOpen);
			editor.putInt("recent_open_banner", restampedOpen);
			editor.commit();
			finish();
		}

		// Display checkbox
		boolean serviceEnabled = servicePrefs.getBoolean(
				"service_enabled", false);
		// The checkbox is only ever set to true here. Clearing it is left to other paths.
		if (serviceEnabled) {
			MainActivity.serviceCheckBox = (CheckBoxPreference) findPreference("service_enabled");
			MainActivity.serviceCheckBox.setChecked(true);
		}
	}
	// Reads the pattern from the main key and value. It returns null when nothing is stored, which
	// callers use as "no pattern set".
	private static List<PatternCell> readPatternData(Context context) {
		ObjectStore store = ObjectStore.open(context, ShareCloudPreferenceKeys.cloudFileKey,
				Context.MODE_PRIVATE);
		ItemContainer items = store.get(ShareCloudPreferenceKeys.cloudFileValue,
				ItemContainer.class);

		if (items == null) {
			return null;
		} else {
			 return items.items;
	
		}
	}

	// Mirror of enableServiceSetting: clears the flag first, then stops MainService.
	public static void disableService(MainActivity activity) 
	{
		
			activity.servicePrefs = activity.getSharedPreferences(servicePrefsName, MODE_PRIVATE);
			SharedPreferences.Editor editor = activity.servicePrefs.edit();
			editor.putBoolean("service_enabled", false);
			
			editor.commit();
			
			Intent intent = new Intent(activity, MainService.class);
			activity.stopService(intent);
			
		
	}
	
	
}
