/*
 * Shows a main list and a search list while translation and word loading run in the background.
 * onCreate builds a TaskController for the "en" to "ru" pair and wraps a LoaderTask and a fresh
 * TaskImpl in a TaskRunner. It queues that runner on the controller's registry, attaches a
 * MultiTypeCallback to the TaskImpl, registers the controller in ControllerHolder, then finds the
 * views and wires the search box. Each onResume starts a new WordLoader thread, and searchActive
 * decides whether Back leaves the screen or closes search. The public fields are state that the
 * helper objects can reach, since each is handed this activity.
 */
package com.alritor.financialenglish;

import app.tasks.LoaderTask;

import app.scheduler.MainScheduler;

import app.language.LanguagePair;

import app.controller.TaskController;
import app.controller.ControllerHolder;

import app.factory.TaskFactory;

import app.tasks.MultiTypeCallback;
import app.tasks.TaskImpl;
import app.tasks.TaskRunner;

import app.options.TaskOptions;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.TextsAnimationListener;
import app.ui.SearchQueryListener;
import app.ui.TextListAdapter;
import app.ui.WordLoader;

public class MainActivity3 extends AppCompatActivity {

    /**
     * Must be set before restoreScrollPosition runs, because that method scrolls through it.
     */
    public LinearLayoutManager layoutManager;

    public Globalhelp app;
    /**
     * 0 means the main list is shown; any other value makes onBackPressed close search instead of
     * leaving the screen.
     */
    public int searchActive = 0;

    public ArrayList<Integer> allTitles;
    public ArrayList<String> titleNames;
    public ArrayList<String> titleIds;
    public ArrayList<String> titlePages;
    public ArrayList<String> titleLevels;
    public ArrayList<String> titleTags;
    public RecyclerView mainRecycler;
    public ProgressBar progressBar;
    public RecyclerView resultRecycler;
    public SearchView searchView;

    public ArrayList<String> filteredTitles;

    /**
     * Saved list positions. restoreScrollPosition reads the entry at scrollIndex, so scrollIndex
     * must stay within 0 to size-1 whenever the list is non-empty, or get throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<Integer> scrollPositions;
    public int scrollIndex = 0;
    public int position = 0;

    public TextListAdapter adapter;

    public TaskController translator;
    /** 1 once the translation client reports its model ready; a tap on a row translates only then. */
    public int translatorReady = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        app = (Globalhelp) this.getApplicationContext();

        translator = TaskFactory.create(new LanguagePair("en", "ru"));
        TaskOptions options = new TaskOptions(true);
        MainScheduler scheduler = MainScheduler.INSTANCE;
        LoaderTask loaderTask = new LoaderTask(translator, 10, options);
        TaskImpl registry = translator.registry;
        TaskImpl result = new TaskImpl();
        TaskRunner runner = new TaskRunner(scheduler, loaderTask, result);

        // Queues the task and listens for its result
        registry.listeners.enqueue(runner);
        registry.notifyListeners();
        // The callback is attached to result, the registry handed to the runner, not to
        // translator.registry.
        result.addOnSuccessListener(new MultiTypeCallback(27, this));

        TaskController controller = this.translator;
        // Registered only after translator has been assigned above.
        ControllerHolder.register(controller);

        progressBar = findViewById(R.id.progressBar);
        mainRecycler = findViewById(R.id.mainRecycler);
        resultRecycler = findViewById(R.id.resultRecycler);
        searchView = findViewById(R.id.searchView);
        // Starts hidden; onBackPressed also hides it with an animation when it leaves search.
        searchView.setVisibility(View.GONE);

        SearchView.OnQueryTextListener searchQueryListener = new SearchQueryListener(this);

        searchView.setOnQueryTextListener(searchQueryListener);


    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.color.mainwhitecolor);
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // A new thread starts on every resume, so WordLoader runs off the main thread each time
        // the screen returns to the front.
        Thread loader2 = new Thread(new WordLoader(this, 0));
        loader2.start();
    }

    /**
     * Handles the Back button: with search active it leaves search and brings the main list
     * back; otherwise Back does what it always does.
     */
    @Override
    public void onBackPressed() {
        if (searchActive == 0) {
            super.onBackPressed();
        } else {
            progressBar.setVisibility(View.GONE);
            // The false argument clears the text without submitting it, so no search is submitted
            // for the empty query.
            searchView.setQuery("", false);
            searchView.setIconified(true);
            // Three animations start together: the result list slides down, the main list slides
            // up and the search box slides down, each with its own TextsAnimationListener number
            // (3, 1, 2).
            Animation startslide = AnimationUtils.loadAnimation(MainActivity3.this, R.anim.slidedownhide);
            startslide.setAnimationListener(new TextsAnimationListener(this, 3));
            resultRecycler.startAnimation(startslide);
            // Made visible before its animation starts so that the slide-up is actually drawn.
            mainRecycler.setVisibility(View.VISIBLE);
            Animation slide2 = AnimationUtils.loadAnimation(MainActivity3.this, R.anim.slideupshow);
            slide2.setAnimationListener(new TextsAnimationListener(this, 1));
            mainRecycler.startAnimation(slide2);
            Animation startslide2 = AnimationUtils.loadAnimation(MainActivity3.this, R.anim.slidedownhide);
            startslide2.setAnimationListener(new TextsAnimationListener(this, 2));
            searchView.startAnimation(startslide2);
            // Reset last so that the next Back press takes the default path.
            searchActive = 0;
        }
    }

    public final void restoreScrollPosition() {
        // With no saved positions nothing scrolls. Offset 0 puts the saved item at the top edge,
        // so a saved position of 12 makes row 12 the first visible row.
        if (scrollPositions.size() != 0) {
            LinearLayoutManager manager = this.layoutManager;
            manager.scrollToPositionWithOffset(this.scrollPositions.get(this.scrollIndex), 0);
        }
    }
}
