/*
 * Links a binding to its source in both directions. A change raised by the target is written to
 * the source. A change raised by the source is written to the target, and then the owner's
 * listeners are notified.
 */
package unnamed;

import java.util.Collection;

final class BindingObserver implements BindingListener {

    private AbstractBinding owner;
    private AbstractBinding target;
    private BindingSource<?> source;

    public BindingObserver(AbstractBinding owner, AbstractBinding target, BindingSource source) {
        this.owner = owner;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void onChanged(BindingSource<?> changed, Collection<Object> updated) {
        if (changed == target) {
            source.setValue(changed.getValue(), updated);
        } else if (changed == source) {
            // If the owner is already in updated, this round already passed through it, so
            // returning stops the value from bouncing back.
            if (updated.contains(owner)) {
                return;
            }

            target.setValue(changed.getValue(), updated);
            updated.add(this);
            updated.add(owner);
            owner.notifyListeners(updated);
        }
    }
}
