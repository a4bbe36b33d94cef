package unnamed;

/**
 * Marks a source that binds two-way whatever its type.
 */
public interface TwoWayBinding<T> extends BindingSource<T> {
}
