/*
 * Click handler that writes a true moreapp_exit flag into the more-apps activity's preferences and
 * then closes that activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lorvevex.patternphoto.MoreAppActivity;

public final class MoreAppExitClickListener implements View.OnClickListener {

    private MoreAppActivity activity;

    public MoreAppExitClickListener(MoreAppActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The activity's preference field is refreshed first, so the editor below writes to the
        // file named by prefsName.
        MoreAppActivity.setSharedPrefs(activity, activity.getSharedPreferences(MoreAppActivity.prefsName, Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = MoreAppActivity.getSharedPrefs(activity).edit();
        editor.putBoolean("moreapp_exit", true);
        // Commit writes synchronously, so the flag is stored before finish runs.
        editor.commit();
        activity.finish();
    }
}
