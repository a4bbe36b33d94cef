package unnamed;

import android.view.View;

final class ViewAttributeFinder implements AttributeFinder {

    public View view;

    @Override
    public final BindingSource<?> find(int id, String key) {
        final View view = this.view;
        if (view == null)
            return null;
        // The search starts at the root view, so id can name any view in the same hierarchy, not
        // only a descendant.
        final View child = view.getRootView().findViewById(id);
        if (child == null) {
            return null;
        } else {
            try {
                return ThemeHelper.findAttribute(child, key);
            } catch (AttributeException exception) {
                return null;
            }
        }
    }
}
