package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerViewHolder;

/**
 * Row holder with an icon and two text views; the adapter assigns them after inflation.
 */
public final class IconTextHolder extends RecyclerViewHolder {
    public ImageView icon;
    public TextView detail;
    public TextView label;

    public IconTextHolder(View itemView) {
        super(itemView);
    }
}
