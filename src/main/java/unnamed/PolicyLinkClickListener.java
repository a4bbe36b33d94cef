/*
 * Preference click handler that opens the policy page in whatever app handles a view intent for
 * that web address.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.lorvevex.patternphoto.MainActivity;

public final class PolicyLinkClickListener implements Preference.OnPreferenceClickListener {

	private MainActivity activity;

	public PolicyLinkClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		try {
			String url = "http://app-policy.example/policy";
			Intent policy = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(policy);
		} catch (ActivityNotFoundException ignored) {

		}
		// False leaves the click unconsumed.
		return false;
	}
}
