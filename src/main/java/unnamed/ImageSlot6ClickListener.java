package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvevex.patternphoto.ChangeImageActivity;

public final class ImageSlot6ClickListener implements View.OnClickListener {

    private ChangeImageActivity activity;

    public ImageSlot6ClickListener(ChangeImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The slot number is the request code, so the result knows which slot to fill.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 6);
    }
}
