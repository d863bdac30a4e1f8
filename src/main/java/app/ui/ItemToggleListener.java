/*
 * Click handler for adapter rows, with the behavior chosen by action. Action 0 toggles a word's
 * choice flag in a DictionaryAdapter row, saves it through MainActivity11Slovar and redraws that
 * row. Any other action opens a material from a MaterialsAdapter row. It shows the progress bar,
 * copies the row's asset, starts two background loaders and marks search as active.
 */
package app.ui;

import android.view.View;

import assets.AssetCopier;
import androidx.recyclerview.widget.RecyclerView;

import com.alritor.financialenglish.MainActivity11Slovar;
import com.alritor.financialenglish.MainActivity3;

import java.io.IOException;
import java.util.ArrayList;

public final class ItemToggleListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.Adapter holder;
    public final int position;

    public ItemToggleListener(RecyclerView.Adapter holder, int position, int action) {
        this.action = action;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                DictionaryAdapter adapter = (DictionaryAdapter) holder;
                // Any value other than 1, including 0, becomes 1, so after a click the flag is
                // always 0 or 1.
                if (((Integer) ((ArrayList) adapter.source).get(position)).intValue() == 1) {
                    ((ArrayList) adapter.source).set(position, 0);
                    ((MainActivity11Slovar) adapter.context).saveChoice((String) adapter.parameter1.get(position), 0);
                } else {
                    ((ArrayList) adapter.source).set(position, 1);
                    ((MainActivity11Slovar) adapter.context).saveChoice((String) adapter.parameter1.get(position), 1);
                }
                ((MainActivity11Slovar) adapter.context).wordAdapter.notifyItemChanged(position);
                break;
            }
            default: {
                MaterialsAdapter adapter = (MaterialsAdapter) holder;
                MainActivity3 activity = (MainActivity3) adapter.context;
                String description = (String) adapter.descriptions.get(position);
                String link = (String) adapter.links.get(position);
                // All five row lists are read at the same position, so they must stay aligned.
                int detail = (int) adapter.details.get(position);
                int url = (int) adapter.urls.get(position);
                int category = (int) adapter.categories.get(position);
                activity.progressBar.setVisibility(View.VISIBLE);
                try {
                    activity.app.assetCopier.getClass();
                    AssetCopier.copy(activity, description);
                } catch (IOException e4) {
                    // A failed copy is rethrown as an unchecked Error, so neither loader is
                    // started.
                    Error e = new Error(e4.toString());
                    throw e;
                }
                // Both loaders start on new threads right after the copy returns, with no ordering
                // between them.
                new Thread(new WordLoader(activity, 1)).start();
                new Thread(new WordListLoader(activity, description, link, detail, url, category)).start();
                activity.searchActive = 1;
            }
        }
    }
}
