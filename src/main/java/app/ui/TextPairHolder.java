package app.ui;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerViewHolder;

/**
 * Holder for TextPairAdapter rows of non-zero type. The adapter assigns its fields after
 * construction.
 */
public final class TextPairHolder extends RecyclerViewHolder {
    public TextView title;
    public TextView subtitle;

    public TextPairHolder(View itemView) {
        super(itemView);
    }
}
