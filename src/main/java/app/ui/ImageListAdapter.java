/*
 * Shows one row per favorite item: a drawable chosen by name, the item's translation, an optional
 * pronunciation line and an optional count badge. The row text and the drawable name come from the
 * application-wide Globalhelp maps, keyed by the favoriteList entry at the row's position. Badge
 * counts come from the list passed in, which is kept by reference. Later changes to that list
 * therefore show after a notify.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.R;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Globalhelp appData;
    public final ArrayList counts;

    public ImageListAdapter(Context context, ArrayList counts) {
        // The application object must be a Globalhelp, or this cast fails at construction.
        Globalhelp appData = (Globalhelp) context.getApplicationContext();
        this.context = context;
        this.appData = appData;
        this.counts = counts;
    }

    @Override
    public final int getItemCount() {
        // Rows are indexed into favoriteList and counts. counts is empty until the loader has
        // handed it over, so no row is laid out before its count is there.
        return Math.min(appData.translationMap.size(), counts.size());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder h = (ItemHolder) holder;
        Context ctx = this.context;

        // For example, sectionName "library" and favorite id 5 give "image_library_5". getIdentifier
        // returns 0 when no such drawable exists.
        int resId = ctx.getResources().getIdentifier("image_" + appData.sectionName + "_" + appData.favoriteList.get(position),
                "drawable", ctx.getPackageName());

        Resources res = ctx.getResources();
        ((ImageView) h.icon).setImageDrawable(ResourcesCompat.getDrawable(res, resId, null));

        // Translation, pronunciation and icon all use the same favoriteList entry, so favoriteList
        // needs an entry at every position below getItemCount.
        CharSequence title = (CharSequence) appData.translationMap.get(appData.favoriteList.get(position));
        h.title.setText(title);

        String subtitle = (String) appData.pronunciationMap.get(appData.favoriteList.get(position));
        h.subtitle.setText(subtitle);

        // An empty pronunciation hides the line with GONE, so it takes no space. VISIBLE is set
        // again in the other branch because recycled holders keep their last visibility.
        if (subtitle.equals("")) {
            h.subtitle.setVisibility(View.GONE);
        } else {
            h.subtitle.setVisibility(View.VISIBLE);
        }

        // Counts must be Integers. A count of 0 hides the badge, and a count of 4 shows "4".
        if ((int) counts.get(position) == 0) {
            h.count.setVisibility(View.GONE);
        } else {
            h.count.setVisibility(View.VISIBLE);
            h.count.setText(String.valueOf(counts.get(position)));
        }

        // Each bind attaches a new LessonClickListener with action 1 that carries the row's
        // position.
        h.itemView.setOnClickListener(new LessonClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so RecyclerView attaches it itself. The four
        // views are then looked up once per holder, not on each bind.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_30_alert_main, parent, false);
        ItemHolder h = new ItemHolder(v);
        h.icon = (ImageView) v.findViewById(R.id.image_letter);
        h.title = (TextView) v.findViewById(R.id.txt_title2);
        h.subtitle = (TextView) v.findViewById(R.id.txt_desc2);
        h.count = (TextView) v.findViewById(R.id.txt_badge);
        return h;
    }
}
