/*
 * Maps attribute keys to the binding created for them on one view, so ThemeHelper.findAttribute
 * builds each binding once per view.
 */
package unnamed;

import java.util.HashMap;

public class AttributeCache {

    private HashMap<String, AbstractBinding<?, ?>> attributes = new HashMap<>(5);

    public final boolean hasAttribute(String name) {
        return attributes.containsKey(name);
    }

    public final void putAttribute(String name, AbstractBinding<?, ?> binder) {
        attributes.put(name, binder);
    }

    public final AbstractBinding<?, ?> getAttribute(String name) {
        // A key stored with a null binding also returns null here.
        if (attributes.containsKey(name)) {
            return attributes.get(name);
        } else {
            return null;
        }
    }

}
