package unnamed;

import java.util.Collection;

public interface BindingListener {

    /**
     * source has changed; updated holds what this change has already reached.
     */
    void onChanged(BindingSource<?> source, Collection<Object> updated);
}
