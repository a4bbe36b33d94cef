/*
 * Permission dialog callback: when the user denies permission, it shows a short toast with the
 * neveraskoverlay string and then finishes the main activity.
 */
package unnamed;

import android.widget.Toast;

import com.lorvevex.patternphoto.MainActivity;
import com.lorvevex.patternphoto.R;

public final class ToastFinishCallback implements PermissionDialogListener {

    private MainActivity activity;

    public ToastFinishCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPermissionDenied() {
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.neveraskoverlay), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
