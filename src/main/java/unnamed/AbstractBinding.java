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
    public final void setValue(Object value, Collection<Object> sources) {
        this.applyValue(value);
        sources.add(this);
    }

    /**
     * Returns NoBinding and registers nothing when the source is null. It does the same when the
     * source is not a TwoWayBinding and its type is neither exactly this binding's type nor a
     * subtype of it.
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
            Class<?> bindingClass = bindingSource.getType();
            if ( type == bindingClass ) {
                bindingType = BindingMode.TwoWay;
            }
            else {
                if ( this.type.isAssignableFrom(bindingClass)) {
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
        bindingSource.subscribe(listener);
        if (bindingType.equals(BindingMode.TwoWay)) {
            this.subscribe(listener);
        }

        // Applies the source's current value immediately, then notifies listeners with both the
        // source and this binding already in the collection.
        ArrayList<Object> sources = new ArrayList<>();
        sources.add(bindingSource);
        this.setValue(bindingSource.getValue(), sources);
        this.notifyListeners(sources);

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
