/*
 * Runs SplashActivity.continueAfterSplash for the given activity whenever this runnable is
 * executed.
 */
package unnamed;

import com.lorvevex.patternphoto.SplashActivity;

public final class SplashDelayRunnable implements Runnable {

	private SplashActivity activity;

	public SplashDelayRunnable(SplashActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void run() 
	{
		SplashActivity.continueAfterSplash(activity);
	}

}
