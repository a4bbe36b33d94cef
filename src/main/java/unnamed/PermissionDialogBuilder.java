package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions not yet granted. The title and description are shown first; their OK
 * starts the system request. Any denial shows the message and, once it is dismissed, tells the
 * listener.
 */
public final class PermissionDialogBuilder extends PermissionDialogConfig {

	PermissionDialogBuilder(Context context) {
		super(context);
	}

	public void show() {
		List<String> missing = new ArrayList<>();
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
			}
		}
		if (missing.isEmpty()) {
			return;
		}
		Activity activity = (Activity) context;
		// A headless fragment receives the request's result, so the activity needs no override.
		RequestFragment fragment = new RequestFragment();
		fragment.builder = this;
		fragment.permissions = missing.toArray(new String[0]);
		activity.getFragmentManager().beginTransaction().add(fragment, "permission_request").commit();

		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(description)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, fragment)
				.show();
	}

	public static final class RequestFragment extends Fragment
			implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

		private static final int REQUEST_CODE = 1;

		PermissionDialogBuilder builder;
		String[] permissions;

		public RequestFragment() {
			// Kept across configuration changes, with its builder.
			setRetainInstance(true);
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			requestPermissions(permissions, REQUEST_CODE);
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			// An interrupted request comes back with no results and counts as a denial.
			boolean denied = grantResults.length == 0;
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					denied = true;
				}
			}
			if (denied) {
				new AlertDialog.Builder(getActivity())
						.setMessage(builder.message)
						.setPositiveButton(android.R.string.ok, null)
						.setOnDismissListener(this)
						.show();
			}
		}

		@Override
		public void onDismiss(DialogInterface dialog) {
			builder.listener.onPermissionDenied();
		}
	}
}
