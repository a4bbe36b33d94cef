package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lorvevex.patternphoto.ChangeImageActivity;

/**
 * Asks before clearing; on yes all nine slots go back to "None" and the activity is recreated,
 * so its onCreate shows the default backgrounds.
 */
public final class ClearImagesDialogListener implements View.OnClickListener, DialogInterface.OnClickListener {

    private ChangeImageActivity activity;

    public ClearImagesDialogListener(ChangeImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.clear_images_title)
                .setMessage(R.string.clear_images_message)
                .setPositiveButton(android.R.string.yes, this)
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.prefsEditor.putString("list_image_btns", "None:None:None:None:None:None:None:None:None");
        activity.prefsEditor.commit();
        activity.recreate();
    }
}
