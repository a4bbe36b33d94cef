/*
 * Preference click handler that leads to the lock pattern screens, passing through an ad when one
 * is loaded. With a loaded ad, it marks the activity's second mode and shows the ad, and
 * AdLockSetupAction's onAdClosed continues from that mode. Without a loaded ad, it opens the
 * old-password screen when a pattern is saved, or the pattern editor otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.Log;

import com.lorvevex.patternphoto.LockOldPasswordActivity;
import com.lorvevex.patternphoto.LockScreenEditActivity;
import com.lorvevex.patternphoto.MainActivity;

import java.util.List;

public final class LockPreferenceClickListener implements Preference.OnPreferenceClickListener {

    private MainActivity activity;

    public LockPreferenceClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (activity.adController.isLoaded()) {
            Log.d("lockdebug", "ads is loađe");
            // The mode is set before show so that the close callback finds it already in place.
            activity.selectedMode = activity.secondMode;
            activity.adController.show();
        } else {
            // Both preference objects are reloaded before the saved pattern is read, in the same
            // order as the ad-closed path.
            MainActivity.setMainPrefs(activity, activity.getSharedPreferences(MainActivity.mainPrefsName, Context.MODE_PRIVATE));
            MainActivity.setServicePrefs(activity, activity.getSharedPreferences(MainActivity.servicePrefsName, Context.MODE_PRIVATE));
            List readPatternsInt = MainActivity.getSavedPattern(activity, activity.getApplicationContext());
            // Null means no pattern is saved yet, so the user is sent to create one.
            if (readPatternsInt != null) {
                Intent lockScreenOld = new Intent(activity.appContext, LockOldPasswordActivity.class);
                activity.startActivity(lockScreenOld);
            } else {
                Intent lockScreenEdit = new Intent(activity.appContext, LockScreenEditActivity.class);
                activity.startActivity(lockScreenEdit);

            }
        }
        // True marks the click as handled.
        return true;
    }
}
