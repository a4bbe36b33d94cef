package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rate.lib.RateDialogActivity;

public final class AppUtils {

	/**
	 * Opens the rate dialog and returns true while the user has not rated yet; otherwise false.
	 */
	public static boolean shouldShow(Context context) {
		if (context.getSharedPreferences(RateDialogActivity.PREFS_NAME, Context.MODE_PRIVATE)
				.getBoolean(RateDialogActivity.KEY_RATED, false)) {
			return false;
		}
		Intent intent = new Intent(context, RateDialogActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		return true;
	}
}
