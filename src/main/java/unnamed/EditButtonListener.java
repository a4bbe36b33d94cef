package unnamed;

import android.content.Context;
import android.view.View;

import com.lorvevex.patternphoto.LockScreenConfirmActivity;

/**
 * The confirm screen's confirm button: saves the pattern drawn on the edit screen, the one awaiting
 * confirmation, and enables the lock.
 */
public final class EditButtonListener implements View.OnClickListener {

    private final LockScreenConfirmActivity activity;

    public EditButtonListener(LockScreenConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ItemContainer pending = ObjectStore.open(activity, ShareCloudPreferenceKeys.cloudFileConfirmKey,
                Context.MODE_PRIVATE).get(ShareCloudPreferenceKeys.cloudFileConfirmValue, ItemContainer.class);
        LockScreenConfirmActivity.callSavePattern(activity, activity, pending.items);
        LockScreenConfirmActivity.callEnableServiceAndFinish(activity);
    }
}
