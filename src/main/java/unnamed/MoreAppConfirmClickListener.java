package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class MoreAppConfirmClickListener implements View.OnClickListener {

	private Dialog dialog;
	private Activity activity;

	public MoreAppConfirmClickListener(MoreAppDialog moreAppDialog, Dialog dialog, Activity activity) {
		super();
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
