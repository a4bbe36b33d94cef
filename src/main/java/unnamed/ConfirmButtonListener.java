package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvevex.patternphoto.LockScreenConfirmActivity;
import com.lorvevex.patternphoto.LockScreenEditActivity;

/**
 * The confirm screen's clear button: back to the editor.
 */
public final class ConfirmButtonListener implements View.OnClickListener {

    private final LockScreenConfirmActivity activity;

    public ConfirmButtonListener(LockScreenConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, LockScreenEditActivity.class));
        activity.finish();
    }
}
