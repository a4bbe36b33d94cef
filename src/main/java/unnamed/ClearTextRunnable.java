/*
 * Clears the lock pattern and empties the activity's message view when that view shows text;
 * otherwise it does nothing.
 */
package unnamed;

import com.lorvevex.patternphoto.UnLockScreenAppActivity;

public final class ClearTextRunnable implements Runnable
{
	private UnLockScreenAppActivity activity;

	public ClearTextRunnable(UnLockScreenAppActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() 
	{
		if((String)UnLockScreenAppActivity.getMessageView(activity).getText()!="")
		{
			UnLockScreenAppActivity.getLockView(activity).clearPattern();
			UnLockScreenAppActivity.getMessageView(activity).setText("");
		}
	}
}
