/*
 * Declares a disk cache keyed by string: look up a key's file, or store a bitmap or a copied
 * stream under a key.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface DiskCache
{
  public File getFile(String key);
  
  public boolean saveBitmap(String key, Bitmap bitmap)
    throws IOException;
  
  public boolean saveStream(String key, InputStream stream, IoUtils.CopyListener listener)
    throws IOException;
}
