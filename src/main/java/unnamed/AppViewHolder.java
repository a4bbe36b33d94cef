/*
 * Keeps the icon and name views of one list row, so the adapter fills them without looking them up
 * again.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView name;

    AppViewHolder(final View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(ViewIds.iv_app);
        name = (TextView) itemView.findViewById(ViewIds.tv_app_name);
    }
}
