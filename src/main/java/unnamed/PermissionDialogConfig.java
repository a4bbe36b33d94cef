package unnamed;

import android.content.Context;

/**
 * What the permission prompt shows and asks for. Fields are set by the caller before show().
 */
public class PermissionDialogConfig {

	public PermissionDialogListener listener;
	public CharSequence title;
	public CharSequence description;
	public CharSequence message;
	public String[] permissions;
	Context context;

	PermissionDialogConfig(Context context) {
		this.context = context;
	}

	public String resolveString(int resId) {
		return context.getString(resId);
	}
}
