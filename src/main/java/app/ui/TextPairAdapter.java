/*
 * Lists pairs of texts, with the title from data and the subtitle from secondaryData at the same
 * index. Type 0 expects both arrays to be String arrays and binds through StringPairHolder. Any
 * other type expects SpannableStringBuilder arrays and binds through TextPairHolder. The arrays
 * assigned must therefore match the type, or the casts fail.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import com.alritor.financialenglish.R;

public final class TextPairAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int type;

    /**
     * data must be set before the list is counted, since a null array makes getItemCount throw.
     */
    public CharSequence[] data;
    /**
     * secondaryData must be at least as long as data, because rows are counted from data alone.
     */
    public CharSequence[] secondaryData;

    public TextPairAdapter(int type) {
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                return ((String[]) data).length;
            default:
                return ((SpannableStringBuilder[]) data).length;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (type) {
            case 0: {
                StringPairHolder h = (StringPairHolder) holder;
                h.title.setText(((String[]) data)[position]);
                String subtitleValue = ((String[]) secondaryData)[position];
                h.subtitle.setText(subtitleValue);
                break;
            }
            default: {
                TextPairHolder h = (TextPairHolder) holder;
                h.title.setText(((SpannableStringBuilder[]) data)[position]);
                SpannableStringBuilder subtitleValue = ((SpannableStringBuilder[]) secondaryData)[position];
                h.subtitle.setText(subtitleValue);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 0: {
                // Both types inflate the same row layout and look up the same two views; only the
                // holder class differs.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_18_left_main, parent, false);
                StringPairHolder h = new StringPairHolder(v);
                h.title = v.findViewById(R.id.english1_slovar18);
                h.subtitle = v.findViewById(R.id.transcription1_slovar18);
                return h;
            }
            default: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_18_left_main, parent, false);
                TextPairHolder h = new TextPairHolder(v);
                h.title = v.findViewById(R.id.english1_slovar18);
                h.subtitle = v.findViewById(R.id.transcription1_slovar18);
                return h;
            }
        }
    }
}
