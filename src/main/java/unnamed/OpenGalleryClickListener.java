/*
 * On a preference click, starts the GalleryBackground activity from the Wallpaper screen and then
 * finishes that screen. Returning false tells the preference framework the click was not consumed.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.lorvevex.patternphoto.Wallpaper;
import com.lorvevex.patternphoto.wallpapper.GalleryBackground;

public final class OpenGalleryClickListener implements Preference.OnPreferenceClickListener
{
	private Wallpaper wallpaper;

	public OpenGalleryClickListener(Wallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}


	@Override
	public final boolean onPreferenceClick(Preference preference) 
	{
		Intent i = new Intent(wallpaper.activity,GalleryBackground.class);
		wallpaper.startActivity(i);
		wallpaper.finish();
		return false;
	}

}
