package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects kept as JSON strings in the SharedPreferences of the given name.
 */
public final class ObjectStore {

    private static final Gson gson = new Gson();

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private ObjectStore(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public static ObjectStore open(Context context, String name, int mode) {
        return new ObjectStore(context.getSharedPreferences(name, mode));
    }

    public void put(String key, Object obj) {
        editor.putString(key, gson.toJson(obj));
    }

    public <T> T get(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public void commit() {
        editor.commit();
    }
}
