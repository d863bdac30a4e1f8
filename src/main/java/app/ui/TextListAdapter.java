/*
 * Binds rows of three text views and an icon from parallel lists indexed by position, where each
 * displayed text is a part plus its suffix. Clicking the title starts an ItemClickListener lookup,
 * and the second and third texts get TextPartClickListeners with part indices 0 and 1. A result
 * reached through a TextPartClickListener is later written into thirdSuffixes by
 * WindowInsetsListener.onSuccess, which then refreshes the row through MainActivity3's adapter.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alritor.financialenglish.MainActivity3;

import android.view.ViewGroup;
import androidx.core.content.ContextCompat;


import java.util.ArrayList;

public final class TextListAdapter extends RecyclerView.Adapter
{
    public final Context context;
    /**
     * Only its size is read, and it sets the item count; every other list needs at least that many
     * entries, or binding throws IndexOutOfBoundsException.
     */
    public final ArrayList items;
    public final ArrayList firstParts;
    public final ArrayList secondParts;
    public final ArrayList thirdParts;
    /**
     * Appended to the matching part for display. thirdSuffixes is overwritten at runtime with a
     * parenthesised result, so the shown text changes while the clickable part stays the same.
     */
    public final ArrayList firstSuffixes;
    public final ArrayList secondSuffixes;
    public final ArrayList thirdSuffixes;
    /**
     * ItemClickListener starts a lookup only when this is 1.
     */
    public final int firstEnabled;
    public final int secondEnabled;
    public final int thirdEnabled;

    public TextListAdapter(MainActivity3 context, ArrayList items, ArrayList firstParts,
                           ArrayList secondParts, ArrayList thirdParts, ArrayList firstSuffixes,
                           ArrayList secondSuffixes, ArrayList thirdSuffixes, int firstEnabled,
                           int secondEnabled, int thirdEnabled)
    {
        this.context = context;
        this.items = items;
        this.firstParts = firstParts;
        this.secondParts = secondParts;
        this.thirdParts = thirdParts;
        this.firstSuffixes = firstSuffixes;
        this.secondSuffixes = secondSuffixes;
        this.thirdSuffixes = thirdSuffixes;
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
        this.thirdEnabled = thirdEnabled;
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131492926, parent, false);
        TextViewHolder holder = new TextViewHolder(itemView);
        // Views are found once per holder and cached in its fields, so binding does no
        // findViewById calls.
        holder.titleView = itemView.findViewById(2131296959);
        holder.subtitleView = itemView.findViewById(2131296960);
        holder.detailView = itemView.findViewById(2131296961);
        holder.iconView = itemView.findViewById(2131296590);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        TextViewHolder itemHolder = (TextViewHolder)holder;
        String first = (String)firstParts.get(position);
        String second = (String)secondParts.get(position);
        String third = (String)thirdParts.get(position);
        String firstText = first + (String)firstSuffixes.get(position);
        String secondText = second + (String)secondSuffixes.get(position);
        // For example, third part "bond" with a stored suffix of "\n\n(x)" displays bond, then a
        // blank line, then (x).
        String thirdText = third + (String)thirdSuffixes.get(position);
        itemHolder.titleView.setText(firstText);
        TextView subtitleView = itemHolder.subtitleView;
        subtitleView.setText(secondText);
        TextView detailView = itemHolder.detailView;
        detailView.setText(thirdText);
        Context context = this.context;
        // An undefined night mode gets the same drawable as UI_MODE_NIGHT_YES.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        ImageView iconView = itemHolder.iconView;
        // The mask leaves only UNDEFINED, NO or YES, so every row gets one of the two drawables.
        if (nightMode != Configuration.UI_MODE_NIGHT_UNDEFINED)
        {
            if (nightMode == Configuration.UI_MODE_NIGHT_NO)
            {
                iconView.setImageDrawable(ContextCompat.getDrawable(context, 2131165564));
            }
            else if (nightMode == Configuration.UI_MODE_NIGHT_YES)
            {
                iconView.setImageDrawable(ContextCompat.getDrawable(context, 2131165625));
            }
        }
        else
        {
            iconView.setImageDrawable(ContextCompat.getDrawable(context, 2131165625));
        }
        // The listener gets the bare part, not the suffixed text, so a lookup never includes an
        // appended result.
        ItemClickListener itemClickListener = new ItemClickListener(this, itemHolder, first);
        itemHolder.titleView.setOnClickListener(itemClickListener);
        // Index 0 marks the subtitle part and 1 the detail part for TextPartClickListener.
        subtitleView.setOnClickListener(new TextPartClickListener(this, itemHolder, second, position, 0));
        // Visibility is set in both branches because recycled holders can arrive in either state.
        if (!third.equals(""))
        {
            detailView.setVisibility(View.VISIBLE);
            detailView.setOnClickListener(new TextPartClickListener(this, itemHolder, third, position, 1));
        }
        else
        {
            detailView.setVisibility(View.GONE);
        }
    }
}
