package unnamed;

import android.os.Environment;

public final class BitmapUtils {

    // The external storage root; the crop and masked images are written under it.
    public static String storagePath = Environment.getExternalStorageDirectory().getPath();

}
