/*
 * Lets a Glide loader for Uri models accept File models by turning each file into a file Uri. Two
 * static helpers write binder warnings and errors to the Android log under one tag.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;

@Deprecated
public class FileLoaderWrapper<T> implements ModelLoader<File, T> {

    private final ModelLoader<Uri, T> uriLoader;

    public static void logWarning(String attribute, String message) {
        Log.w("Binder", attribute + " : " + message);
    }

    public static void logError(String attribute, Throwable e) {
        // A BindException is logged by message only, and each nested cause is then logged in turn
        // by recursion; any other throwable is logged once with its stack trace.
        if (e instanceof BindException) {
            Log.e("Binder", attribute + " : " + e.getMessage());
            if (e.getCause() != null) {
                logError(attribute, e.getCause());
            }
        } else {
            Log.e("Binder", attribute + " : " + e.getMessage(), e);
        }
    }

    public FileLoaderWrapper(ModelLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public DataFetcher<T> getResourceFetcher(File model, int width, int height) {
        return uriLoader.getResourceFetcher(Uri.fromFile(model), width, height);
    }

}
