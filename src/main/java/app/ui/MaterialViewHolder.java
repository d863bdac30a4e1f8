package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class MaterialViewHolder extends e0.c0_2 {

    /**
     * Both are set by the adapter right after the holder is created.
     */
    public ImageView image;
    public TextView label;

    public MaterialViewHolder(View itemView) {
        super(itemView);
    }
}
