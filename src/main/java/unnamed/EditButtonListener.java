package unnamed;

import android.view.View;

import com.lorvevex.patternphoto.LockScreenConfirmActivity;

/**
 * The confirm screen's confirm button: saves the pattern and enables the lock.
 */
public final class EditButtonListener implements View.OnClickListener {

    private final LockScreenConfirmActivity activity;

    public EditButtonListener(LockScreenConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LockScreenConfirmActivity.callSavePattern(activity, activity, activity.pattern);
        LockScreenConfirmActivity.callEnableServiceAndFinish(activity);
    }
}
