/*
 * Ad listener that runs when the main activity's ad closes. If the activity is in its second mode,
 * it reloads both preference objects and opens a lock screen: the old-password screen when a
 * pattern is saved, or the pattern editor when none is. It then resets the mode. Every close, in
 * any mode, reloads the ad.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorvevex.patternphoto.LockOldPasswordActivity;
import com.lorvevex.patternphoto.LockScreenEditActivity;
import com.lorvevex.patternphoto.MainActivity;

import java.util.List;

public final class AdLockSetupAction extends AdListener {

    private MainActivity activity;

    public AdLockSetupAction(MainActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void onAdClosed() {
        // LockPreferenceClickListener sets this mode just before showing the ad, so closing that
        // ad carries on into the lock setup.
        if (activity.selectedMode == activity.secondMode) {
            MainActivity.setMainPrefs(activity, activity.getSharedPreferences(MainActivity.mainPrefsName, Context.MODE_PRIVATE));
            MainActivity.setServicePrefs(activity, activity.getSharedPreferences(MainActivity.servicePrefsName, Context.MODE_PRIVATE));
            // A null result means no pattern is saved, so the user must create one instead of
            // confirming an old one.
            List readPatternsInt = MainActivity.getSavedPattern(activity, activity.getApplicationContext());
            if (readPatternsInt != null) {
                Intent lockScreenOld = new Intent(activity.appContext, LockOldPasswordActivity.class);
                activity.startActivity(lockScreenOld);
            } else {
                Intent lockScreenEdit = new Intent(activity.appContext, LockScreenEditActivity.class);
                activity.startActivity(lockScreenEdit);
            }
            // Resetting to 0 stops later ad closes from reopening the lock screens.
            activity.selectedMode = 0;
        }
        MainActivity.reloadAd(activity);
    }
}
