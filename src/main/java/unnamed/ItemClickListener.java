/*
 * Click handler tied to one app row that reports the row's package name to the adapter's listener.
 */
package unnamed;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    private MoreAppAdapter adapter;
    private AppInfo app;

    ItemClickListener(final MoreAppAdapter adapter, final AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public final void onClick(final View v) {
        // The listener is read when the click happens, so a listener set after the row was bound
        // still gets the click.
        if (adapter.listener != null)
            adapter.listener.onAppSelected(app.packageName);
    }
}
