/*
 * Holds one materials row's image and label views; MaterialsAdapter assigns both after
 * constructing it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MaterialViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView label;

    public MaterialViewHolder(View itemView) {
        super(itemView);
    }
}
