/*
 * Makes the activity's lock view visible on any touch. Returning false leaves the event
 * unconsumed, so the view's own handling still receives it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorvevex.patternphoto.UnLockScreenAppActivity;

public final class TouchShowListener implements View.OnTouchListener
{
	private UnLockScreenAppActivity activity;

	public TouchShowListener(UnLockScreenAppActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		 UnLockScreenAppActivity.getLockView(this.activity).setVisibility(View.VISIBLE);
		return false;
	}

}
