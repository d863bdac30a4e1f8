package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views for an item_chapter row. DictionaryAdapter.onCreateViewHolder assigns these fields after
 * construction.
 */
public final class DictionaryViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView titleView;
    public TextView hintView;
    public TextView progressView;

    public DictionaryViewHolder(final View view) {
        super(view);

    }
}
