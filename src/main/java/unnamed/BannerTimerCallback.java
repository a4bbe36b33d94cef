/*
 * Reacts to banner ad events for the unlock screen activity. It shows bannerView when an ad loads
 * and hides it on failure. When the ad is opened, it records the current time in seconds under
 * "recent_open_banner" in the lock preferences, then hides the banner.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lorvevex.patternphoto.UnLockScreenAppActivity;

public final class BannerTimerCallback extends AdListener {
	private UnLockScreenAppActivity activity;
	public BannerTimerCallback(UnLockScreenAppActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onAdLoaded()
    {
		this.activity.bannerView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
	@Override
	public final void onAdFailedToLoad() {
		if(this.activity.bannerView!=null)
			this.activity.bannerView.hide();
	}

	@Override
	public final void onAdOpened() {
		if(this.activity.bannerView!=null)
		{
    		// Dividing milliseconds by 1000 truncates to whole seconds; for example, 5,250 ms
    		// becomes 5.
    		int nowSeconds=(int) (System.currentTimeMillis() / 1000);
    		// Loads the lock preferences into the activity before they are read back and edited on
    		// the next line.
    		UnLockScreenAppActivity.setLockPreferences(this.activity, this.activity.getSharedPreferences("com.securesolution.app.lockscreen_preferences",Context.MODE_PRIVATE));
    		SharedPreferences.Editor editor = UnLockScreenAppActivity.getLockPreferences(this.activity).edit();
    		editor.putInt("recent_open_banner", nowSeconds);
    		editor.commit();
    		this.activity.bannerView.hide();
		}
	}
}
