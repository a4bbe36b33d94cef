/*
 * App-ops listener that flips the main activity's overlay-requested flag each time the
 * draw-over-other-apps operation changes for this app's package.
 */
package unnamed;

import android.app.AppOpsManager;

import com.lorvevex.patternphoto.MainActivity;

public final class OverlayPermissionListener implements AppOpsManager.OnOpChangedListener {

    private MainActivity activity;

    public OverlayPermissionListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onOpChanged(String op, String packageName) {
        // Changes to other packages or other operations are ignored.
        if (activity.getPackageName().equals(packageName) && "android:system_alert_window".equals(op)) {
            MainActivity.setOverlayRequested(activity, !MainActivity.isOverlayRequested(activity));
        }
    }
}
