package unnamed;

import java.util.Collection;

public interface BindingSource<T> {

    T a();

    Class<T> b();

    void a(BindingListener listener);

    void b(Object value, Collection<Object> updated);
}
