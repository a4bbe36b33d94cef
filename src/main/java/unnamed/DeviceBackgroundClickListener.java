package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.lorvevex.patternphoto.Wallpaper;

/**
 * Picks a gallery image with request code 1; Wallpaper crops it when the result comes back.
 */
public final class DeviceBackgroundClickListener implements Preference.OnPreferenceClickListener
{
	private Wallpaper wallpaper;

	public DeviceBackgroundClickListener(Wallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		wallpaper.startActivityForResult(intent, 1);
		return true;
	}

}
