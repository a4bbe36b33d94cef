package com.lorvevex.patternphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import unnamed.LoadingAnimator;
import unnamed.SplashDelayRunnable;

/**
 * Launcher screen: animates "Loading." while it waits, then opens the settings screen.
 */
public class SplashActivity extends Activity {

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		TextView txtLoading = (TextView) findViewById(R.id.txtLoading);
		handler = new Handler();
		handler.post(new LoadingAnimator(this, txtLoading, handler));
		handler.postDelayed(new SplashDelayRunnable(this), 2000);
	}

	public static void continueAfterSplash(SplashActivity activity) {
		// Also stops the animator, which reposts itself.
		activity.handler.removeCallbacksAndMessages(null);
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("SHOW_ADS", true);
		activity.startActivity(intent);
		activity.finish();
	}
}
