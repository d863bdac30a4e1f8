package app.ui;

import android.view.View;
import android.widget.TextView;

import e0.c0_2;

/**
 * Both text views start null and must be assigned before the holder is bound.
 */
public final class TitleViewHolder extends c0_2 {
    public TextView titleView;
    public TextView detailView;
    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
