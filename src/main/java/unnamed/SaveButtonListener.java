package unnamed;

import android.view.View;

import com.lorvevex.patternphoto.LockScreenEditActivity;

/**
 * Saves the drawn pattern for confirmation and opens the confirm screen, unless it is too short.
 */
public final class SaveButtonListener implements View.OnClickListener {

    private final LockScreenEditActivity activity;

    public SaveButtonListener(LockScreenEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (new PatternStrengthChecker().check(activity.patterns) == 1) {
            return;
        }
        LockScreenEditActivity.savePatternData(activity, activity, activity.patterns);
        LockScreenEditActivity.openConfirmScreen(activity);
    }
}
