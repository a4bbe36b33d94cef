/*
 * Reacts to changes of the service_enabled preference in the main settings. On API 23 and later,
 * it needs phone-state permission; if that is missing, it requests it together with storage
 * permissions under code 3 and unchecks the box. With permission, enabling starts the service only
 * when a lock pattern is saved and opens the pattern editor otherwise. Disabling stops the service
 * and unchecks the box.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.CheckBoxPreference;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.lorvevex.patternphoto.LockScreenEditActivity;
import com.lorvevex.patternphoto.MainActivity;

import java.util.List;

public final class ServicePreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private MainActivity activity;

    public ServicePreferenceChangeListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        MainActivity.setMainPrefs(activity, activity.getSharedPreferences(MainActivity.mainPrefsName, Context.MODE_PRIVATE));
        // Any other key is ignored, although the main preferences are still reloaded above on
        // every change.
        if (key.equals("service_enabled")) {
            Boolean flag = true;
            if (Build.VERSION.SDK_INT >= 23) {
                Log.d("lockdebug", "wft");
                if (ContextCompat.checkSelfPermission(activity.appContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // The request is asynchronous, so this change is treated as refused for now,
                    // and the checkbox is reset below.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                    flag = false;
                }
            }
            Log.d("lockdebug", "wft 2");
            if (flag) {
                Log.d("lockdebug", "wft 3");
                if (sharedPreferences.getBoolean(key, false)) {
                    MainActivity.setServicePrefs(activity, activity.getSharedPreferences(MainActivity.servicePrefsName, Context.MODE_PRIVATE));
                    List readPatternsInt = MainActivity.getSavedPattern(activity, activity.getApplicationContext());
                    // The service is enabled only once a pattern exists. With none saved, the user
                    // is sent to create one, and the box stays checked.
                    if (readPatternsInt != null) {
                        MainActivity.enableService(activity);
                    } else {
                        Intent lockScreenEdit = new Intent(activity.appContext, LockScreenEditActivity.class);
                        activity.startActivity(lockScreenEdit);
                    }
                } else {
                    MainActivity.disableService(activity);
                    Log.d("lockdebug", "wft 4");
                    MainActivity.serviceCheckBox.setChecked(false);
                }
            } else {
                // In this branch the static checkbox is fetched from the activity by its key,
                // unlike the disable branch, which uses the stored reference.
                MainActivity.serviceCheckBox = (CheckBoxPreference) activity.findPreference("service_enabled");
                Log.d("lockdebug", "wft 5");
                MainActivity.serviceCheckBox.setChecked(false);
            }
        }
    }
}
