/*
 * Attaches a prepared layout manager and adapter to the activity's mainRecycler on the UI thread.
 */
package tasks;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.MaterialsAdapter;

import com.alritor.financialenglish.MainActivity3;

/**
 * Posted to the UI thread by WordLoader once the materials are read: shows them in mainRecycler.
 * WordLoader posts it with kind 3, the only kind there is.
 */
public final class UiUpdater implements Runnable {
    public final MainActivity3 activity;
    public final LinearLayoutManager layoutManager;
    public final MaterialsAdapter adapter;

    /**
     * kind is not stored; run always does the same work.
     */
    public UiUpdater(MainActivity3 activity, LinearLayoutManager layoutManager, MaterialsAdapter adapter, int kind) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // RecyclerView needs a layout manager to lay out its items, so the manager is set before
        // the adapter.
        activity.mainRecycler.setLayoutManager(layoutManager);
        activity.mainRecycler.setAdapter(adapter);
    }
}
