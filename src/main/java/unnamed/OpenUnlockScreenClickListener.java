/*
 * Click handler that moves from the lost-password screen to the unlock screen. It starts
 * UnLockScreenAppActivity and finishes the current activity, so Back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvevex.patternphoto.LostPassActivity;
import com.lorvevex.patternphoto.UnLockScreenAppActivity;

public final class OpenUnlockScreenClickListener implements View.OnClickListener {

    private LostPassActivity activity;

    public OpenUnlockScreenClickListener(LostPassActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, UnLockScreenAppActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
