package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A value of the given type that tells its listeners when it changes.
 */
public class WallpaperHolder<T> implements BindingSource<T> {

    protected Class<T> type;
    private T value;
    private final ArrayList<BindingListener> listeners = new ArrayList<>();

    public WallpaperHolder(Class<T> type) {
        this.type = type;
    }

    public void set(T value) {
        setValue(value, new ArrayList<Object>());
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public Class<T> getType() {
        return type;
    }

    @Override
    public void subscribe(BindingListener listener) {
        listeners.add(listener);
    }

    public void notifyListeners(Collection<Object> updated) {
        for (BindingListener listener : new ArrayList<>(listeners)) {
            listener.onChanged(this, updated);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(Object value, Collection<Object> updated) {
        applyValue((T) value, updated);
        notifyListeners(updated);
    }

    protected void applyValue(T value, Collection<Object> updated) {
        this.value = value;
    }
}
