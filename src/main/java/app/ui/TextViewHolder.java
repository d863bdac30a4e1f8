/*
 * Row holder for TextListAdapter with three text views and one icon. TextPartClickListener reads
 * subtitleView and detailView from it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view fields stay null until TextListAdapter.onCreateViewHolder assigns them after
 * construction.
 */
public final class TextViewHolder extends RecyclerView.ViewHolder
{
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public ImageView iconView;

    public TextViewHolder(View v)
    {
        super(v);
    }
}
