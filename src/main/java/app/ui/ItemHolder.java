/*
 * Row holder for ImageListAdapter; its four views stay null until onCreateViewHolder looks them
 * up.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public TextView subtitle;
    public TextView title;
    public ImageView icon;
    public TextView count;

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
