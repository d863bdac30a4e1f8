/*
 * Click listener on one row of TextListAdapter: a tap on the subtitle or detail text starts a
 * translator lookup of the row's text. The lookup runs only while the activity's translatorReady
 * and the adapter's matching flag are both 1. The tapped view's listener is removed first, and the
 * result goes to a callback built with this listener.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.tasks.MultiTypeCallback;

import com.alritor.financialenglish.MainActivity3;

/**
 * Kind 0 handles taps on the subtitle, any other kind taps on the detail text; position indexes
 * the adapter's suffix lists.
 */
public final class TextPartClickListener implements View.OnClickListener
{
    public final int kind;
    public final TextListAdapter adapter;
    public final TextViewHolder holder;
    /**
     * The word or phrase passed to translator.lookup.
     */
    public final String text;
    public final int position;

    public TextPartClickListener(TextListAdapter adapter, TextViewHolder holder, String text, int position, int kind)
    {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.text = text;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        TextListAdapter adapter;
        switch (kind)
        {
            case 0:
                adapter = this.adapter;
                // When either value is not 1, the tap does nothing and the listener stays
                // attached, so a later tap can try again.
                if (((MainActivity3)adapter.context).translatorReady == 1 && adapter.secondEnabled == 1)
                {
                    TextView subtitleView = holder.subtitleView;
                    // Removed first so one tap starts at most one lookup until the row is bound
                    // again.
                    subtitleView.setOnClickListener(null);
                    ((MainActivity3)adapter.context).translator.lookup(text).addOnSuccessListener(new MultiTypeCallback(29, this));
                }
                break;

            default:
                adapter = this.adapter;
                // The result goes to WindowInsetsListener, which stores it in thirdSuffixes at
                // this listener's position.
                if (((MainActivity3)adapter.context).translatorReady == 1 && adapter.thirdEnabled == 1)
                {
                    TextView detailView = holder.detailView;
                    detailView.setOnClickListener(null);
                    ((MainActivity3)adapter.context).translator.lookup(text).addOnSuccessListener(new WindowInsetsListener(this));
                }
                break;
        }
    }
}
