/*
 * Builds a chapter screen. onCreate picks the central image by a drawable name made from
 * app.sectionName and app.chapterImageId, shows the translation for app.questionIndex, and wires
 * three buttons to LevelClickListener with levels 0, 1 and 2. It then reads the word rows whose
 * keyword equals questionIndex from the secondary database, decrypting name and text. For each
 * word key it looks up one row of the statistics table allstat21 and hands the aligned lists to a
 * ChapterAdapter. onResume chooses the three header icons by night mode and the adapter's
 * layoutMode, then starts a WordCountTask on a new thread.
 */
package com.alritor.financialenglish;

import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.ui.ChapterAdapter;
import app.ui.LevelClickListener;
import app.ui.StatDbHelper;
import app.ui.WordCountTask;
import app.ui.WordDatabase;

public class MainActivity21 extends AppCompatActivity
{
	public ImageView themeIconFirst;
	public ImageView themeIconSecond;
	public ImageView themeIconThird;
	public RecyclerView wordList;
	public Pattern markerPattern;
	public Pattern wordPattern;
	public Globalhelp app;
	public ChapterAdapter statAdapter;

	/**
	 * Parallel lists: entry i of titles, keys, texts and times comes from the same word row, and
	 * entry i of the count lists and chosen from that word's statistics lookup, so every list ends
	 * with one entry per word.
	 */
	public final ArrayList texts = new ArrayList();
	public final ArrayList chosen = new ArrayList();
	public final ArrayList times = new ArrayList();
	public final ArrayList titles = new ArrayList();
	public final ArrayList keys = new ArrayList();
	/**
	 * The counts are stored as strings, with "" when the word has no counts to show.
	 */
	public final ArrayList counts1 = new ArrayList();
	public final ArrayList counts2 = new ArrayList();
	public final ArrayList counts3 = new ArrayList();
	public final ArrayList counts4 = new ArrayList();
	
	
	@Override 
	public final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l9_main1);
		
		app = (Globalhelp)getApplicationContext();
		
		ImageView centralImage = (ImageView) findViewById(R.id.img_mainImage);
		TextView vocabularyText = (TextView) findViewById(R.id.txt_vocabulary);
		LinearLayout firstButton = (LinearLayout) findViewById(R.id.btn_start);
		LinearLayout secondButton = (LinearLayout) findViewById(R.id.btn_study);
		LinearLayout thirdButton = (LinearLayout) findViewById(R.id.btn_game);
		TextView firstLabel = (TextView) findViewById(R.id.txt_button_first);
		TextView secondLabel = (TextView) findViewById(R.id.txt_button_second);
		TextView thirdLabel = (TextView) findViewById(R.id.txt_button_third);
		themeIconFirst = (ImageView) findViewById(R.id.img_padlock);
		themeIconSecond = (ImageView) findViewById(R.id.img_logo);
		themeIconThird = (ImageView) findViewById(R.id.img_version);
		
		
		/// central image
		Resources resources = getResources();
		// getIdentifier returns 0 when no drawable has this name; for example, sectionName "x" and
		// chapterImageId 3 look up image_x_3.
		int selected = resources.getIdentifier("image_" + app.sectionName + "_" + app.chapterImageId,
											   "drawable", getPackageName());
		centralImage.setImageResource(selected);
		
		
		/// vocabulary
		vocabularyText.setText((CharSequence) app.translationMap.get(app.questionIndex));
		
		
		/// button list
		firstLabel.setText((CharSequence) app.wordsFirst.get(132));
		secondLabel.setText((CharSequence) app.wordsFirst.get(133));
		thirdLabel.setText((CharSequence) app.wordsFirst.get(134));
		
		firstButton.setOnClickListener(new LevelClickListener(this, 0));
		secondButton.setOnClickListener(new LevelClickListener(this, 1));
		thirdButton.setOnClickListener(new LevelClickListener(this, 2));
		

		/// word list
		
		app.secondaryDatabase.openDatabase();
		WordDatabase wordDatabase = app.secondaryDatabase;
		int category = app.questionIndex;
		// The WordDatabase context is cast to Globalhelp below to reach decrypt.
		Context context = (Context) wordDatabase.context;
		// The int category is written between quotes and compared as text, so questionIndex 5
		// gives keyword = '5'; ORDER BY [time] fixes the order of the list.
		String wordQuery = "SELECT * FROM [" + wordDatabase.tableName + "] WHERE keyword = '" + category + "' ORDER BY [time]";
		Cursor wordCursor = wordDatabase.database.rawQuery(wordQuery, null);
		while (wordCursor.moveToNext())
		{
			// getColumnIndexOrThrow throws IllegalArgumentException if the table lacks one of
			// these columns.
			String title = wordCursor.getString(wordCursor.getColumnIndexOrThrow("name"));
			String key = wordCursor.getString(wordCursor.getColumnIndexOrThrow("skey"));
			String text = wordCursor.getString(wordCursor.getColumnIndexOrThrow("text"));
			String time = wordCursor.getString(wordCursor.getColumnIndexOrThrow("time"));
			// name and text are decrypted before use
			try
			{
				// If decrypt throws GeneralSecurityException, the stack trace is printed and title
				// keeps its stored value, so the row is still added.
				title = ((Globalhelp) context).decrypt(title);
			}
			catch (GeneralSecurityException e)
			{
				e.printStackTrace();
			}
			try
			{
				// On failure, text likewise keeps its stored value.
				text = ((Globalhelp) context).decrypt(text);
			}
			catch (GeneralSecurityException e)
			{
				e.printStackTrace();
			}
			// All four lists grow together on each row, which keeps an index valid across them.
			titles.add(title);
			keys.add(key);
			texts.add(text);
			times.add(time);
		}
		wordCursor.close();
		app.secondaryDatabase.close();
		

		// A second database, opened only for the statistics lookups and closed after the loop.
		app.dbHelper.openStatDatabase();
		StatDbHelper statDb = app.dbHelper;
		int position = app.savedPosition;
		int statCategory = app.questionIndex;
		// one statistics row per word key; a count1 of -1 leaves the counts empty
		for (int i = 0; i < keys.size(); i++)
		{
			// Single quotes in the key are doubled, so a key it's is written as 'it''s' and stays
			// inside the string literal.
			String statQuery = "SELECT * FROM [allstat21] WHERE [librarybookschose] = '" + position + "' AND [category] = '" + statCategory
					+ "' AND [name] = '" + ((String) keys.get(i)).replace("'", "''") + "'";
			Cursor statCursor = statDb.database.rawQuery(statQuery, null);
			// Only the first matching row is read; further rows for the same key are ignored.
			if (statCursor.moveToNext())
			{
				int count1 = statCursor.getInt(statCursor.getColumnIndexOrThrow("count1"));
				int count2 = statCursor.getInt(statCursor.getColumnIndexOrThrow("count2"));
				int count3 = statCursor.getInt(statCursor.getColumnIndexOrThrow("count3"));
				int count4 = statCursor.getInt(statCursor.getColumnIndexOrThrow("count4"));
				int chose = statCursor.getInt(statCursor.getColumnIndexOrThrow("chose"));
				if (count1 == -1)
				{
					counts1.add("");
					counts2.add("");
					counts3.add("");
					counts4.add("");
				}
				else
				{
					counts1.add(String.valueOf(count1));
					counts2.add(String.valueOf(count2));
					counts3.add(String.valueOf(count3));
					counts4.add(String.valueOf(count4));
				}
				// chose is added in both branches, so chosen stays aligned with the count lists.
				chosen.add(Integer.valueOf(chose));
			}
			else
			{
				// A key with no statistics row gets empty counts and a chosen value of 1.
				counts1.add("");
				counts2.add("");
				counts3.add("");
				counts4.add("");
				chosen.add(Integer.valueOf(1));
			}
			statCursor.close();
		}
		app.dbHelper.close();
		
		
		wordList = (RecyclerView) findViewById(R.id.list_wordList);

		// The adapter receives titles, keys, the four count lists and chosen; texts and times are
		// not passed.
		statAdapter = new ChapterAdapter(this, titles, keys, counts1, counts2, counts3, counts4, chosen);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		wordList.setLayoutManager(layoutManager);
		wordList.setAdapter(statAdapter);
		
		// The lookahead skips a word that is exactly the or an in any case, but there still
		// matches because \b fails after the; in market's, group 2 is m, group 3 arket, group 4
		// the apostrophe and group 7 s, since group 7 needs at least one letter.
		wordPattern = Pattern.compile("\\b(?!(?:(?i)the|(?i)an)\\b)(([a-zA-Z])([a-z]*)('?|-?)([a-z]*)('?)([a-z]+))");
		// Captures the shortest run of characters without ▲ between two groups of four ▲; for
		// ▲▲▲▲rate▲▲▲▲, group 1 is rate.
		markerPattern = Pattern.compile("▲▲▲▲([^▲]*?)▲▲▲▲");
	}
	
	@Override 
	public final void onResume() 
	{
		super.onResume();
		
		getWindow().setBackgroundDrawableResource(R.color.background1);
		
		final int nightModeFlags = this.getResources().getConfiguration().uiMode;
		// Masking uiMode keeps only the night bits, and an undefined night mode gets the dark
		// icons.
		switch (nightModeFlags & android.content.res.Configuration.UI_MODE_NIGHT_MASK) 
		{
			case android.content.res.Configuration.UI_MODE_NIGHT_YES:
			case android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED:
			// layoutMode 0 shows the lock icon, 1 the open and eye2 icons, and any other value the
			// open icon with the long marker.
			int layoutMode = statAdapter.layoutMode;
			if (layoutMode == 0)
			{
				themeIconFirst.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													  R.drawable.icon_lock_dark,
													  getTheme()));
				themeIconSecond.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													   R.drawable.icon_eye_dark,
													   getTheme()));
				themeIconThird.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													  R.drawable.icon_marker_dark,
													  getTheme()));
			}
			else if (layoutMode == 1)
			{
				themeIconFirst.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													  R.drawable.icon_open_dark,
													  getTheme()));
				themeIconSecond.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													   R.drawable.icon_eye2_dark,
													   getTheme()));
				themeIconThird.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													  R.drawable.icon_marker_dark,
													  getTheme()));
			}
			else
			{
				themeIconFirst.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													  R.drawable.icon_open_dark,
													  getTheme()));
				themeIconSecond.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													   R.drawable.icon_eye_dark,
													   getTheme()));
				themeIconThird.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													  R.drawable.icon_marker_long_dark,
													  getTheme()));
			}
			
			break;
			
			case android.content.res.Configuration.UI_MODE_NIGHT_NO:
			// The light icons follow the same mapping from layoutMode as the dark ones.
			int layoutMode2 = statAdapter.layoutMode;
			if (layoutMode2 == 0)
			{
				themeIconFirst.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													  R.drawable.icon_lock_light,
													  getTheme()));
				themeIconSecond.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													   R.drawable.icon_eye_light,
													   getTheme()));
				themeIconThird.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													  R.drawable.icon_marker_light,
													  getTheme()));
			}
			else if (layoutMode2 == 1)
			{
				themeIconFirst.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													  R.drawable.icon_open_light,
													  getTheme()));
				themeIconSecond.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													   R.drawable.icon_eye2_light,
													   getTheme()));
				themeIconThird.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													  R.drawable.icon_marker_light,
													  getTheme()));
			}
			else
			{
				themeIconFirst.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													  R.drawable.icon_open_light,
													  getTheme()));
				themeIconSecond.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													   R.drawable.icon_eye_light,
													   getTheme()));
				themeIconThird.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 
													  R.drawable.icon_marker_long_light,
													  getTheme()));
			}
			
			break;
		}
		
		// A new WordCountTask thread starts on every resume with the current word, saved position
		// and question index.
		new Thread(new WordCountTask(this, app.currentWord, app.savedPosition, app.questionIndex)).start();
	}
}
