package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Gives the bindings of view attributes and binds a view's attributes to a data object's fields.
 */
public final class BinderRegistry {

    private static BinderRegistry instance;

    public static synchronized BinderRegistry getInstance() {
        if (instance == null) {
            instance = new BinderRegistry();
        }
        return instance;
    }

    private BinderRegistry() {}

    /**
     * Returns null for an attribute it does not know.
     */
    public AbstractBinding<?, ?> createBinding(View view, String attribute) {
        if ("background".equals(attribute)) {
            return new BackgroundBinding(view);
        }
        return null;
    }

    /**
     * Each attribute value of the view names a field of dataContext; a field holding a
     * BindingSource is bound to the view's binding for that attribute.
     */
    public void bind(Context context, View view, Object dataContext) {
        AttributeMap map = ThemeHelper.getTagHolder(view).get(AttributeMap.class);
        if (map == null) {
            return;
        }

        for (Map.Entry<String, HandledValue> entry : map.handlers.entrySet()) {
            String attribute = entry.getKey();
            String fieldName = entry.getValue().value;
            try {
                AbstractBinding<?, ?> binding = ThemeHelper.findAttribute(view, attribute);
                Field field = dataContext.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                Object source = field.get(dataContext);
                if (source instanceof BindingSource) {
                    binding.bind(context, (BindingSource<?>) source);
                    entry.getValue().handled = true;
                } else {
                    FileLoaderWrapper.logWarning(attribute, "field '" + fieldName + "' is not a binding source");
                }
            } catch (Exception e) {
                FileLoaderWrapper.logError(attribute, new BindException("cannot bind to field '" + fieldName + "'", e));
            }
        }
    }

    private static final class BackgroundBinding extends AbstractBinding<View, Drawable> {

        private final View view;

        BackgroundBinding(View view) {
            super(Drawable.class, view, "background");
            this.view = view;
        }

        @Override
        protected void applyValue(Object value) {
            view.setBackground((Drawable) value);
        }

        // The view's own background is the value a two-way binding hands back to its source.
        @Override
        public Drawable getValue() {
            return view.getBackground();
        }
    }
}
