/*
 * Ends the whole process with exit status 0 when run, without finishing any activity first.
 */
package unnamed;

import com.lorvevex.patternphoto.UnLockScreenAppActivity;

public final class ExitRunnable implements Runnable
{
	private UnLockScreenAppActivity activity;

	public ExitRunnable(UnLockScreenAppActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() 
	{
		System.exit(0);
	}
}
