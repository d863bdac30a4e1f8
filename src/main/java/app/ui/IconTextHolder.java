/*
 * Row holder with an icon and two text views, all null until the creating adapter assigns them.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconTextHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView detail;
    public TextView label;

    public IconTextHolder(View itemView) {
        super(itemView);
    }
}
