package app.ui;

import android.view.View;
import android.widget.TextView;

import app.tasks.MultiTypeCallback;

import com.alritor.financialenglish.MainActivity3;

/**
 * Starts a translation of the row's title text only when the host's translator is ready and the
 * adapter's first flag is 1.
 */
public final class ItemClickListener implements View.OnClickListener
{
    public final TextListAdapter adapter;
    public final TextViewHolder holder;
    public final String text;

    public ItemClickListener(TextListAdapter adapter, TextViewHolder holder, String text)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void onClick(View v)
    {
        TextListAdapter adapter = this.adapter;
        if (((MainActivity3)adapter.context).translatorReady == 1 && adapter.firstEnabled == 1)
        {
            TextView titleView = holder.titleView;
            // Detached before the lookup so repeated taps start one request; binding the row again
            // restores it.
            titleView.setOnClickListener(null);
            ((MainActivity3)adapter.context).translator.lookup(text).addOnSuccessListener(new MultiTypeCallback(28, this));
        }
    }
}
