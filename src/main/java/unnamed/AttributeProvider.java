package unnamed;

/**
 * A view that supplies its own binding for an attribute, or null.
 */
public interface AttributeProvider {

    AbstractBinding<?, ?> createBinding(String attribute);
}
