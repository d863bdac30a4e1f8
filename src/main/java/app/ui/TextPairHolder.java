/*
 * Row holder with a title view and a subtitle view, both null until TextPairAdapter assigns them.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextPairHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;

    public TextPairHolder(View itemView) {
        super(itemView);
    }
}
