/*
 * Closes the given MoreAppActivity whenever the view this listener is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.lorvevex.patternphoto.MoreAppActivity;

public final class FinishClickListener implements View.OnClickListener 
{
	private MoreAppActivity activity;
	
	public FinishClickListener(MoreAppActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) 
	{
		activity.finish();
	}

}
