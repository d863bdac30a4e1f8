/*
 * Row holder for a RecyclerView; the constructor leaves its two text views null for the caller to
 * assign.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView detailView;
    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
