/*
 * Preference click handler that shows the main activity's ad if it has loaded, then opens the
 * Wallpaper screen in either case.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.lorvevex.patternphoto.MainActivity;
import com.lorvevex.patternphoto.Wallpaper;

public final class WallpaperPreferenceListener implements Preference.OnPreferenceClickListener {

    private MainActivity activity;

    public WallpaperPreferenceListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (activity.adController.isLoaded()) {
            activity.adController.show();
        }
        Intent chooseWallpaper = new Intent(activity.appContext, Wallpaper.class);
        activity.startActivity(chooseWallpaper);
        // False leaves the click for the default preference handling.
        return false;
    }
}
