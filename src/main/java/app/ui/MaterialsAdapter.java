package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alritor.financialenglish.MainActivity3;
import com.alritor.financialenglish.R;

import java.util.ArrayList;

public final class MaterialsAdapter extends e0.D_2 {

    public final Context context;
    public final ArrayList<String> imageNames;
    public final ArrayList<String> titles;
    public final ArrayList<String> descriptions;
    public final ArrayList<String> links;
    public final ArrayList<String> details;
    public final ArrayList<String> urls;
    public final ArrayList<String> categories;

    public MaterialsAdapter(
            MainActivity3 context,
            ArrayList<String> imageNames,
            ArrayList<String> titles,
            ArrayList<String> descriptions,
            ArrayList<String> links,
            ArrayList<String> details,
            ArrayList<String> urls,
            ArrayList<String> categories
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
    public final int a() {
        return imageNames.size();
    }

    @Override
    public final void f(e0.c0_2 holder0, int position) {

        MaterialViewHolder holder = (MaterialViewHolder) holder0;
        holder.label.setText(titles.get(position));

        // The drawable is looked up by name, so each image name must match a resource called
        // "image_materials_" plus that name.
        int imageId00 = context.getResources().getIdentifier("image_materials_" + imageNames.get(position), "drawable", context.getPackageName());
        Drawable imageId = ResourcesCompat.getDrawable(context.getResources(), imageId00, null);

        holder.image.setImageDrawable(imageId);
        // A new listener is made on every bind so it carries the current position.
        ItemToggleListener Listener = new ItemToggleListener(this, position, 1);
        holder.a.setOnClickListener(Listener);
    }

    @Override
    public final e0.c0_2 g(RecyclerView parent) {
        View view;
        // Inflating with the parent but attach set to false gives the item the parent's layout
        // params and leaves adding the view to RecyclerView.
        MaterialViewHolder holder = new MaterialViewHolder(view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_materials, parent, false));
        holder.image = view.findViewById(R.id.item_batya);
        holder.label = view.findViewById(R.id.item_zelbo);
        return holder;
    }
}
