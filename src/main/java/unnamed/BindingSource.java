package unnamed;

import java.util.Collection;

public interface BindingSource<T> {

    T getValue();

    Class<T> getType();

    void subscribe(BindingListener listener);

    void setValue(Object value, Collection<Object> updated);
}
