package unnamed;

import java.util.HashMap;

/**
 * Objects kept in a view's tag, one per class.
 */
public final class TagHolder {

    private final HashMap<Class<?>, Object> values = new HashMap<>();

    public <T> T get(Class<T> type) {
        return type.cast(values.get(type));
    }

    public <T> void put(Class<T> type, T value) {
        values.put(type, value);
    }
}
