package com.alritor.financialenglish;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SettingsHost;

import java.util.ArrayList;

import app.ui.ImageListAdapter;
import app.ui.StatsLoader;

import z.a_2;

/**
 * Screen whose list adapter is built over bookNames; the lists are emptied on every resume before
 * a background StatsLoader is started.
 */
public class MainActivity2 extends SettingsHost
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
	
	public final ArrayList bookNames = new ArrayList();
	public final ArrayList bookTexts = new ArrayList();
	
	public static final int DEFAULT_INDEX = 0;
	
	@Override 
	public final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l31_main2);
		
		app = (Globalhelp)getApplicationContext();
		rootLayout = (ConstraintLayout) findViewById(R.id.l31_parentView);
		
		ImageView centralImage = (ImageView) findViewById(R.id.img_mainImage2);
		scoreText = (TextView) findViewById(R.id.txt_score);
		firstLabel = (TextView) findViewById(R.id.txt_label_first);
		secondLabel = (TextView) findViewById(R.id.txt_label_second);
		progressLabel = (TextView) findViewById(R.id.txt_label_third);
		thirdLabel = (TextView) findViewById(R.id.txt_label_four);
		hintLabel = (TextView) findViewById(R.id.txt_label_toolbar_hint3);
		
		centralImage.setImageDrawable(a_2.b(this, R.drawable.image_four));
		scoreText.setText("0");
		// Labels read fixed positions of app.wordsFirst, so that list must already hold at least
		// 129 entries here.
		firstLabel.setText((CharSequence) app.wordsFirst.get(126));
		secondLabel.setText((CharSequence) app.wordsFirst.get(128));
		thirdLabel.setText((CharSequence) app.wordsFirst.get(127));
		
		bookList = (RecyclerView) findViewById(R.id.list_bookList);
		// bookNames is final, so this field always refers to the same list object given to the
		// adapter.
		bookAdapter = new ImageListAdapter(this, bookNames);
		LinearLayoutManager layoutManager = new LinearLayoutManager(1/*LinearLayoutManager.VERTICAL*/);
		bookList.setLayoutManager(layoutManager);
		bookList.setAdapter(bookAdapter);
	}
	
	@Override 
	public final void onResume() 
	{
		super.onResume();
		
		getWindow().setBackgroundDrawableResource(R.color.background1);
		
		final int nightModeFlags = this.getResources().getConfiguration().uiMode;
		
		
		// Both lists are emptied before the loader thread starts, so each resume begins from empty
		// lists.
		bookTexts.clear();
		bookNames.clear();
		

		
		// A new thread is started on every resume; nothing here waits for it or stops it.
		new Thread(new StatsLoader(this, MainActivity2.DEFAULT_INDEX)).start();
	}
}
