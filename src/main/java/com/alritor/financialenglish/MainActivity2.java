/*
 * Sets up a book screen. onCreate inflates the layout and fills the central image, a score of 0
 * and three labels from app.wordsFirst. It also binds a vertical RecyclerView to an
 * ImageListAdapter over bookNames. onResume resets the window background and starts a StatsLoader
 * on a new thread, passing this activity and DEFAULT_INDEX. Android runs onCreate before onResume,
 * so the public fields are already set when the loader receives the activity.
 */
package com.alritor.financialenglish;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.ImageListAdapter;
import app.ui.StatsLoader;

import androidx.core.content.ContextCompat;

/**
 * Screen whose list adapter is built over bookNames; every resume starts a background StatsLoader,
 * which hands the new counts over on the UI thread.
 */
public class MainActivity2 extends AppCompatActivity
{
	public RecyclerView bookList;
	public TextView scoreText;
	public TextView firstLabel;
	public TextView secondLabel;
	public TextView thirdLabel;
	public TextView progressLabel;
	public TextView hintLabel;
	public Globalhelp app;
	public ConstraintLayout rootLayout;
	public ImageListAdapter bookAdapter;
	// Counters of the words in states 1, 2 and 3, and the button that starts their training.
	public TextView countText1;
	public TextView countText2;
	public TextView countText3;
	public LinearLayout startButton;
	
	/**
	 * Declared final, so the adapter built in onCreate and anything handed this activity share one
	 * list object; its contents can change, but the reference cannot.
	 */
	public final ArrayList bookNames = new ArrayList();
	public final ArrayList bookTexts = new ArrayList();
	
	/**
	 * Passed as the index argument of every StatsLoader started from onResume.
	 */
	public static final int DEFAULT_INDEX = 0;
	
	@Override 
	public final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l31_main2);
		
		// The cast succeeds only when Globalhelp is the application class; otherwise it throws
		// ClassCastException before any view is set up.
		app = (Globalhelp)getApplicationContext();
		rootLayout = (ConstraintLayout) findViewById(R.id.l31_parentView);
		
		ImageView centralImage = (ImageView) findViewById(R.id.img_mainImage2);
		scoreText = (TextView) findViewById(R.id.txt_score);
		firstLabel = (TextView) findViewById(R.id.txt_label_first);
		secondLabel = (TextView) findViewById(R.id.txt_label_second);
		// progressLabel is bound to txt_label_third and thirdLabel to txt_label_four, so the field
		// names do not follow the view ids.
		progressLabel = (TextView) findViewById(R.id.txt_label_third);
		thirdLabel = (TextView) findViewById(R.id.txt_label_four);
		hintLabel = (TextView) findViewById(R.id.txt_label_toolbar_hint3);
		countText1 = (TextView) findViewById(R.id.txt_count1);
		countText2 = (TextView) findViewById(R.id.txt_count2);
		countText3 = (TextView) findViewById(R.id.txt_count3);
		startButton = (LinearLayout) findViewById(R.id.btn_words_start);
		
		centralImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_four));
		scoreText.setText("0");
		// The labels read fixed positions 126, 128 and 127 of app.wordsFirst, so secondLabel and
		// thirdLabel take them out of numeric order.
		firstLabel.setText((CharSequence) app.wordsFirst.get(126));
		secondLabel.setText((CharSequence) app.wordsFirst.get(128));
		thirdLabel.setText((CharSequence) app.wordsFirst.get(127));
		
		bookList = (RecyclerView) findViewById(R.id.list_bookList);
		// The adapter receives the bookNames object itself, which is still empty at this point.
		bookAdapter = new ImageListAdapter(this, bookNames);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		bookList.setLayoutManager(layoutManager);
		bookList.setAdapter(bookAdapter);
	}
	
	@Override 
	public final void onResume() 
	{
		super.onResume();
		
		getWindow().setBackgroundDrawableResource(R.color.background1);
		
		final int nightModeFlags = this.getResources().getConfiguration().uiMode;
		
		
		// bookNames keeps the last counts until the loader hands the new ones over.

		
		new Thread(new StatsLoader(this, MainActivity2.DEFAULT_INDEX)).start();
	}
}
