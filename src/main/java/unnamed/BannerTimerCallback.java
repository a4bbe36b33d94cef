package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.lorvevex.patternphoto.UnLockScreenAppActivity;

import java.util.Calendar;

/**
 * Banner callbacks; closing records the time so the banner can be held back later.
 */
public final class BannerTimerCallback extends dn{
	private UnLockScreenAppActivity activity;
	public BannerTimerCallback(UnLockScreenAppActivity paramUnLockScreenAppActivity) {
		this.activity=paramUnLockScreenAppActivity;
	}
	@Override
	public final void d()
    {
		this.activity.bannerView.setVisibility(View.VISIBLE);
        super.d();
    }
	@Override
	public final void b() {
		// Hiding is skipped when no banner view exists.
		if(this.activity.bannerView!=null)
			this.activity.bannerView.hide();
	}

	@Override
	public final void c() {
		if(this.activity.bannerView!=null)
		{
			Calendar now=Calendar.getInstance();
        	// HOUR is the 12-hour field, so 1:00 and 13:00 both give 3600 seconds.
        	int hour=now.get(Calendar.HOUR);
    		int minute=now.get(Calendar.MINUTE);
    		int second=now.get(Calendar.SECOND);
    		// For example, 2:05:10 gives 2*3600+5*60+10 = 7510.
    		int nowSeconds=hour*3600+minute*60+second;
    		// Reloads the lock preferences before writing so the editor targets that file.
    		UnLockScreenAppActivity.setLockPreferences(this.activity, this.activity.getSharedPreferences("com.securesolution.app.lockscreen_preferences",0));
    		SharedPreferences.Editor editor = UnLockScreenAppActivity.getLockPreferences(this.activity).edit();
    		editor.putInt("recent_open_banner", nowSeconds);
    		editor.commit();
    		this.activity.bannerView.hide();
		}
	}
}
