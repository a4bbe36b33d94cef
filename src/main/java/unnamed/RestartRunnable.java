/*
 * Relaunches the activity with its own intent and no transition animation, but only when no call
 * is flagged as active.
 */
package unnamed;

import com.lorvevex.patternphoto.UnLockScreenAppActivity;

public final class RestartRunnable implements Runnable
{
	private UnLockScreenAppActivity activity;

	public RestartRunnable(UnLockScreenAppActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() 
	{
		if (!UnLockScreenAppActivity.isCallActive(activity))
		{
			activity.startActivity(activity.getIntent());
			activity.overridePendingTransition(0, 0);
		}
	}
}
