/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor used. The three-argument form
 * sets viewType 0 and lists chapters from the application's Globalhelp, and the four-argument form
 * sets viewType 1 and lists rows built from the passed lists. onCreateViewHolder, onBindViewHolder
 * and getItemCount all switch on that field, not on the type argument RecyclerView passes in. The
 * source field holds the Globalhelp in mode 0 and a per-row flag list in mode 1, and each branch
 * casts it to match. Row clicks go to LessonClickListener in mode 0 and ItemToggleListener in mode
 * 1, each given this adapter and the row position.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;

import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.R;

import android.view.ViewGroup;


import java.util.ArrayList;

public final class DictionaryAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * In mode 0 the entries are progress numerators, one per chapter row; in mode 1 they are the
     * row labels and set the item count.
     */
    public final ArrayList parameter1;
    /**
     * In mode 0 the progress denominators; in mode 1 the detail text of each row.
     */
    public final ArrayList parameter2;
    public final int viewType;
    /**
     * A Globalhelp in mode 0, an ArrayList of integer flags in mode 1.
     */
    public final Object source;

    public DictionaryAdapter(final Context context, ArrayList parameter1, ArrayList parameter2) {

        viewType = 0;

        this.context = context;
        this.source = (Globalhelp)context.getApplicationContext();
        this.parameter1 = parameter1;
        this.parameter2 = parameter2;
    }

    public DictionaryAdapter(final Context context, ArrayList parameter1, ArrayList parameter2, ArrayList data) {

        this.viewType = 1;

        this.context = context;
        Globalhelp globalHelp = (Globalhelp)context.getApplicationContext();
        this.parameter1 = parameter1;
        this.parameter2 = parameter2;
        this.source = data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {

        // The layout depends on the field, so every row in one adapter has the same layout.
        switch(viewType) {
            case 0:
{
    final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter, parent, false);
    final DictionaryViewHolder dictionaryViewHolder = new DictionaryViewHolder(itemView);

    dictionaryViewHolder.imageView = itemView.findViewById(R.id.image_lesson);
    dictionaryViewHolder.titleView = itemView.findViewById(R.id.title);
    dictionaryViewHolder.hintView = itemView.findViewById(R.id.hint);
    dictionaryViewHolder.progressView = itemView.findViewById(R.id.progressView);

    return dictionaryViewHolder;

}
default:
{
    final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
    final IconTextHolder holder = new IconTextHolder(itemView);

    holder.icon = itemView.findViewById(R.id.icon_imageView);
    holder.label = itemView.findViewById(R.id.label_textview);
    holder.detail = itemView.findViewById(R.id.detail_textview);

    return holder;

}
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ArrayList arrayList1 = parameter2;
        ArrayList arrayList2 = parameter1;
        Object data = source;
        Context context = this.context;

        Object object;

        switch(viewType) {
            case 0:
{
    DictionaryViewHolder dictionaryViewHolder = (DictionaryViewHolder) holder;

    // The image is found by resource name, so chapter id 12 needs a drawable named
    // image_dictionary_12.
    int id = context.getResources().getIdentifier("image_dictionary_" + ((Globalhelp)data).chapterList.get(position), "drawable", context.getPackageName());

    dictionaryViewHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), id, null));
    // statsMap and progressMap are both keyed by the chapter id, not by the row position.
    dictionaryViewHolder.titleView.setText(((Globalhelp)data).statsMap.get(((Globalhelp)data).chapterList.get(position)));
    String textProgress = ((Globalhelp)data).progressMap.get(((Globalhelp)data).chapterList.get(position));
    dictionaryViewHolder.hintView.setText(textProgress);

    // An empty hint is hidden with GONE so it takes no room in the row.
    if (textProgress.equals("")) {
        dictionaryViewHolder.hintView.setVisibility(View.GONE);
    } else {
        dictionaryViewHolder.hintView.setVisibility(View.VISIBLE);
    }

    String string = "";

    // The percentage is shown only when parameter2 has an entry for this row; otherwise the text
    // stays empty. Integer division truncates: 3 done of 8 gives 300 / 8 = 37, shown as 37%.
    if (arrayList1.size() > position) {
        string = (int)(int)arrayList2.get(position) * 100 / (int)(int)arrayList1.get(position) + "%";
    }

    dictionaryViewHolder.progressView.setText(string);

    object = new LessonClickListener(this, position, 0);
    dictionaryViewHolder.itemView.setOnClickListener((View.OnClickListener)object);

}

break;
default:
{
    IconTextHolder iconTextHolder = (IconTextHolder) holder;

    object = context.getResources().getConfiguration();
    // Light mode uses flag2 or flag4; night mode and an undefined mode use flag5 or flag7.
    int theme = ((Configuration)object).uiMode & Configuration.UI_MODE_NIGHT_MASK;

    switch (theme) {
        case Configuration.UI_MODE_NIGHT_NO:
        {
            // A flag of 1 picks the first drawable of the pair, and any other value picks the
            // second.
            if((int)(int)((ArrayList)data).get(position) == 1) {
                iconTextHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.flag2, context.getTheme()));
            } else {
                iconTextHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.flag4, context.getTheme()));
            }

            break;
        }

        case Configuration.UI_MODE_NIGHT_UNDEFINED:
        case Configuration.UI_MODE_NIGHT_YES:
        {
            if((int)(int)((ArrayList)data).get(position) == 1) {
                iconTextHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.flag5, context.getTheme()));
            } else {
                iconTextHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.flag7, context.getTheme()));
            }

            break;
        }
    }

    // In viewType 1, parameter1, parameter2 and data must each have an entry for every row counted
    // by getItemCount.
    iconTextHolder.label.setText((CharSequence)arrayList2.get(position));
    iconTextHolder.detail.setText((CharSequence)arrayList1.get(position));

    object = new ItemToggleListener(this, position, 0);
    iconTextHolder.itemView.setOnClickListener((View.OnClickListener)object);

}
        }

    }


    @Override
    public int getItemCount() {

        switch(viewType) {
            case 0:
            {
                // Mode 0 counts chapterList entries, and mode 1 counts parameter1 entries.
                ArrayList<Integer> array = ((Globalhelp)source).chapterList;
                return array.size();

            }
            default:
            {
                return parameter1.size();
            }
        }

    }
}
