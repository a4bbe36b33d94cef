package unnamed;

import android.content.Context;

public final class PermissionDialogFactory {

	public static PermissionDialogConfig create(Context context) {
		return new PermissionDialogBuilder(context);
	}
}
