/*
 * Feeds a list of AppInfo entries to a RecyclerView. Each row is inflated from
 * LayoutIds.item_moreapp. Its icon is loaded from the app's URL with Glide and its title is set. A
 * click on the icon sends the package name to the public listener. The list is kept by reference,
 * so the item count follows the caller's list.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

public final class MoreAppAdapter extends RecyclerView.Adapter<AppViewHolder> {

    private Context context;
    private List<AppInfo> apps;

    public OnAppSelectedListener listener;

    @Override
    public final void onBindViewHolder(final AppViewHolder holder, final int position) {
        final AppInfo appInfo = apps.get(position);
        // A null entry leaves the recycled holder's earlier icon, title and click handler in
        // place.
        if (appInfo != null) {
            // load the app icon through the image loader
            final String iconUrl = appInfo.iconUrl;
            Glide.with(context).load(iconUrl).into(holder.icon);
            holder.name.setText(appInfo.title);
            holder.icon.setOnClickListener(new ItemClickListener(this, appInfo));
        }
    }

    public MoreAppAdapter(final Context context, final List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    @Override
    public final AppViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // False here because RecyclerView attaches each row itself; parent is still passed so the
        // row's layout params are resolved against it.
        final View v = LayoutInflater.from(context).inflate(LayoutIds.item_moreapp, parent, false);
        return new AppViewHolder(v);
    }

}
