package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

public abstract class AbstractBinding<Th, T> extends WallpaperHolder<T> {

    private Th source;
    private String key;
    private BindingObserver listener;
    private boolean dirty = false;

    protected abstract void applyValue(Object value);

    @Override
    protected final void applyValue(T value, Collection<Object> sources) {
        this.applyValue(value);
    }

    /**
     * Applies the value, then adds this binding to sources so later observers see it as already
     * updated.
     */
    @Override
    public final void b(Object value, Collection<Object> sources) {
        this.applyValue(value);
        sources.add(this);
    }

    /**
     * Returns NoBinding and registers nothing when the source is null. It does the same when the
     * source is not a TwoWayBinding and its type is neither exactly c nor a subtype of c.
     */
    public final BindingMode bind(Context context, BindingSource<?> bindingSource) {
        if ( bindingSource == null) {
            return BindingMode.NoBinding;
        }

        BindingMode bindingType = BindingMode.NoBinding;
        if (bindingSource instanceof TwoWayBinding) {
            bindingType = BindingMode.TwoWay;
        }
        else {
            Class<?> bindingClass = bindingSource.b();
            if ( c == bindingClass ) {
                bindingType = BindingMode.TwoWay;
            }
            else {
                if ( this.c.isAssignableFrom(bindingClass)) {
                    bindingType = BindingMode.OneWay;
                }
            }
        }

        if (bindingType.equals(BindingMode.NoBinding)) {
            return bindingType;
        }

        // The observer always listens on the source. Only TwoWay also registers it on this
        // binding, so in OneWay mode changes here never flow back to the source.
        listener = new BindingObserver(this, this, bindingSource);
        bindingSource.a(listener);
        if (bindingType.equals(BindingMode.TwoWay)) {
            this.a(listener);
        }

        // Applies the source's current value immediately, then notifies listeners with both the
        // source and this binding already in the collection.
        ArrayList sources = new ArrayList<Object>();
        sources.add(bindingSource);
        this.b(bindingSource.a(), sources);
        this.a((Collection<Object>)sources);

        return bindingType;
    }

    /**
     * Initializes a new instance of the {@link AbstractBinding} class.
     *
     * @param target the type of the target
     * @param source the binding source
     * @param key    the binding key
     */
    public AbstractBinding(Class<T> target, Th source, String key) {
        super(target);
        this.source = source;
        this.key = key;
    }

}
