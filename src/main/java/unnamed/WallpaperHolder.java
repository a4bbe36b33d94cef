package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A value of type c that tells its listeners when it changes.
 */
public class WallpaperHolder<T> implements BindingSource<T> {

    protected Class<T> c;
    private T value;
    private final ArrayList<BindingListener> listeners = new ArrayList<>();

    public WallpaperHolder(Class<T> type) {
        this.c = type;
    }

    public void set(T value) {
        b(value, new ArrayList<Object>());
    }

    @Override
    public T a() {
        return value;
    }

    @Override
    public Class<T> b() {
        return c;
    }

    @Override
    public void a(BindingListener listener) {
        listeners.add(listener);
    }

    public void a(Collection<Object> updated) {
        for (BindingListener listener : new ArrayList<>(listeners)) {
            listener.a(this, updated);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void b(Object value, Collection<Object> updated) {
        applyValue((T) value, updated);
        a(updated);
    }

    protected void applyValue(T value, Collection<Object> updated) {
        this.value = value;
    }
}
