package unnamed;

import android.app.Dialog;
import android.view.View;

public final class MoreAppCancelClickListener implements View.OnClickListener {

	private Dialog dialog;

	public MoreAppCancelClickListener(MoreAppDialog moreAppDialog, Dialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
