package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stores bitmaps or streams under a key and maps keys to files.
 */
public abstract interface DiskCache
{
  public abstract File getFile(String paramString);
  
  public abstract boolean saveBitmap(String paramString, Bitmap paramBitmap)
    throws IOException;
  
  /**
   * The listener is passed along with the stream copy.
   */
  public abstract boolean saveStream(String paramString, InputStream paramInputStream, IoUtils.CopyListener paramCopyListener)
    throws IOException;
}
