package unnamed;

public interface PermissionDialogListener {

	void onPermissionDenied();

}
