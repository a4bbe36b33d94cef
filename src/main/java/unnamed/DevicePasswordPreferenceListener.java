/*
 * Preference click handler that launches the system screen for setting a new device password
 * through the SET_NEW_PASSWORD action, with no extras attached.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.lorvevex.patternphoto.MainActivity;

public final class DevicePasswordPreferenceListener implements Preference.OnPreferenceClickListener {

    private MainActivity activity;

    public DevicePasswordPreferenceListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent setPass = new Intent();
        setPass.setAction("android.app.action.SET_NEW_PASSWORD");
        activity.startActivity(setPass);
        // False leaves the click unconsumed.
        return false;
    }
}
