/*
 * Feeds a RecyclerView of materials from parallel lists. The item count follows imageNames, and
 * each bound row reads titles at the same position, so titles needs at least as many entries.
 * onCreateViewHolder inflates layout_materials and fills the holder's two view fields.
 * onBindViewHolder sets the label, looks up the row's drawable by name and attaches a click
 * listener that carries this adapter and the position.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alritor.financialenglish.MainActivity3;
import com.alritor.financialenglish.R;

import java.util.ArrayList;

public final class MaterialsAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<Integer> imageNames;
    public final ArrayList<String> titles;
    public final ArrayList<String> descriptions;
    public final ArrayList<String> links;
    public final ArrayList<Integer> details;
    public final ArrayList<Integer> urls;
    public final ArrayList<Integer> categories;

    public MaterialsAdapter(
            MainActivity3 context,
            ArrayList<Integer> imageNames,
            ArrayList<String> titles,
            ArrayList<String> descriptions,
            ArrayList<String> links,
            ArrayList<Integer> details,
            ArrayList<Integer> urls,
            ArrayList<Integer> categories
    ) {
        this.context = context;
        this.imageNames = imageNames;
        this.titles = titles;
        this.descriptions = descriptions;
        this.links = links;
        this.details = details;
        this.urls = urls;
        this.categories = categories;
    }

    @Override
    public final int getItemCount() {
        return imageNames.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {

        MaterialViewHolder holder = (MaterialViewHolder) holder0;
        holder.label.setText(titles.get(position));

        // The drawable name is built from the image number, so 7 gives "image_materials_7";
        // getIdentifier returns 0 when no such drawable exists.
        int imageId00 = context.getResources().getIdentifier("image_materials_" + imageNames.get(position), "drawable", context.getPackageName());
        Drawable imageId = ResourcesCompat.getDrawable(context.getResources(), imageId00, null);

        holder.image.setImageDrawable(imageId);
        // A new listener is attached on every bind, because a recycled holder may now show a
        // different position.
        ItemToggleListener Listener = new ItemToggleListener(this, position, 1);
        holder.itemView.setOnClickListener(Listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        MaterialViewHolder holder = new MaterialViewHolder(view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_materials, parent, false));
        // The holder's fields are set here, after construction, so a MaterialViewHolder is usable
        // only when created through this method.
        holder.image = view.findViewById(R.id.item_batya);
        holder.label = view.findViewById(R.id.item_zelbo);
        return holder;
    }
}
