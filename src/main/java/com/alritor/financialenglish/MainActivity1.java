/*
 * Lists chapter statistics in a vertical RecyclerView. onCreate attaches a DictionaryAdapter over
 * the titles and subtitles lists. Each onResume refills those lists from the stat database through
 * sumCounts, using globals.savedPosition and chapterList.
 */
package com.alritor.financialenglish;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.DictionaryAdapter;

public class MainActivity1 extends AppCompatActivity {
    public RecyclerView recyclerView;
    public DictionaryAdapter adapter;
    public Globalhelp globals;
    public final ArrayList<String> titles = new ArrayList();
    public final ArrayList<String> subtitles = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        this.globals = (Globalhelp) getApplicationContext();
        this.recyclerView = findViewById(R.id.recyclerView);
        this.adapter = new DictionaryAdapter(this, this.titles, this.subtitles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getWindow().setBackgroundDrawableResource(R.color.backColorWhite);
        int uiMode = getResources().getConfiguration().uiMode;
        // The lists are final and were passed to the adapter, so they are cleared and refilled in
        // place. The database is opened before sumCounts and closed after it, and only then is
        // notifyDataSetChanged called.
        this.titles.clear();
        this.subtitles.clear();
        this.globals.dbHelper.openStatDatabase();
        Globalhelp globals = this.globals;
        globals.dbHelper.sumCounts(globals.savedPosition, globals.chapterList, this.titles, this.subtitles);
        this.globals.dbHelper.close();
        this.adapter.notifyDataSetChanged();
    }
}
