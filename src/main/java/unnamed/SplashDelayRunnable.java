package unnamed;

import com.lorvevex.patternphoto.SplashActivity;

/**
 * Posted after the splash delay to let the activity move on.
 */
public final class SplashDelayRunnable implements Runnable {

	private SplashActivity activity;

	public SplashDelayRunnable(SplashActivity paramSplashActivity) 
	{
		this.activity = paramSplashActivity;
	}

	@Override
	public final void run() 
	{
		SplashActivity.continueAfterSplash(activity);
	}

}
