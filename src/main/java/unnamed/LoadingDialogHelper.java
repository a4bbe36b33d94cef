package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

/**
 * Shows a short loading dialog that closes itself after about a second.
 */
public final class LoadingDialogHelper {

    public void show(final Activity activity) {
        final ProgressDialog dialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading), true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 1000);
    }
}
