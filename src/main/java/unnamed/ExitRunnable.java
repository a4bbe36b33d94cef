package unnamed;

import com.lorvevex.patternphoto.UnLockScreenAppActivity;

/**
 * Ends the whole process when run.
 */
public final class ExitRunnable implements Runnable
{
	private UnLockScreenAppActivity activity;

	public ExitRunnable(UnLockScreenAppActivity paramUnLockScreenAppActivity)
	{
		this.activity = paramUnLockScreenAppActivity;
	}

	@Override
	public final void run() 
	{
		System.exit(0);
	}
}
