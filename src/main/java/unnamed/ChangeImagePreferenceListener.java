/*
 * Preference click handler that opens the image-change screen only when storage read and write
 * permissions are held. On API 23 and later, a missing permission triggers a request with code 40,
 * and the screen is not opened on that click. A loaded ad is shown just before the screen starts.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.Preference;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.lorvevex.patternphoto.ChangeImageActivity;
import com.lorvevex.patternphoto.MainActivity;

public final class ChangeImagePreferenceListener implements Preference.OnPreferenceClickListener {

    private MainActivity activity;

    public ChangeImagePreferenceListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Boolean flag = true;
        // Below API 23 the check is skipped, because permissions there are granted at install
        // time. Either missing permission causes both to be requested.
        if (Build.VERSION.SDK_INT >= 23 && ((ContextCompat.checkSelfPermission(activity.appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(activity.appContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 40);
            flag = false;
        }
        if (flag) {
            if (activity.adController.isLoaded()) {
                activity.adController.show();
            }
            Intent intent = new Intent(activity.appContext, ChangeImageActivity.class);
            activity.startActivity(intent);
        }
        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}
