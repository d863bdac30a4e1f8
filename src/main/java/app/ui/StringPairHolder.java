/*
 * Row holder with two public TextView fields and no logic beyond the ViewHolder base.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for TextPairAdapter rows of type 0. The adapter assigns its fields after construction.
 */
public final class StringPairHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;

    public StringPairHolder(View itemView) {
        super(itemView);
    }
}
