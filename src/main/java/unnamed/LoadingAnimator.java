/*
 * Animates a "Loading" label on the splash screen by cycling one, two and three dots. Each run
 * updates the text and reposts itself on the handler 400 ms later, so it keeps looping until its
 * callbacks are removed from that handler.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

import com.lorvevex.patternphoto.SplashActivity;

public final class LoadingAnimator implements Runnable
{
	private SplashActivity activity;
	private TextView textView;
	private int dotCount;
	private Handler handler;
	public LoadingAnimator(SplashActivity activity, TextView txtLoading, Handler handler)
	{
		this.activity = activity;
		this.textView = txtLoading;
		this.handler = handler;
		this.dotCount = 0;
	}

	@Override
	public final void run() 
	{
		this.dotCount = this.dotCount + 1;
		if(this.dotCount == 1){
			this.textView.setText("Loading.");
		}else if(dotCount == 2){
			this.textView.setText("Loading..");
		}else if(dotCount == 3){
			this.textView.setText("Loading...");
		}
		
		// Resets after the third dot, so the counts run 1, 2, 3, 1, 2, 3 and so on.
		if(this.dotCount == 3){
			this.dotCount = 0;
		}
		this.handler.postDelayed(this, 400);
	}

}
