/*
 * Pairs an attribute string with a flag that records whether it was handled; a new value starts
 * unhandled.
 */
package unnamed;

final class HandledValue {

    public String value;
    public boolean handled;
    private AttributeMap registry;

    @Override
    public final String toString() {
        // For value "red" that is unhandled, this gives "red_handled=false".
        return this.value + "_handled=" + this.handled;
    }

    public HandledValue(AttributeMap registry, String value) {
        this.registry = registry;
        this.handled = false;
        this.value = value;
    }
}
