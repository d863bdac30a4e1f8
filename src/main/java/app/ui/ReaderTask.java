/*
 * Runnable whose code drives the reader screen's setup in two stages. A background code only posts
 * a second ReaderTask to the UI thread, and that second code changes the activity's views. The UI
 * codes do one of three things: switch which of the day and night labels is bold; split pageText
 * into pages and show the main panels; or hide overlayPanel and show the main and menu panels.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;

import com.alritor.financialenglish.MainActivity211;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Codes 0-3, 6 and 7 are run off the UI thread and only post a UI task: 0→4, 1→5, 2→8, 3→9, 6→11,
 * 7→10. The other codes touch views, so they must run on the UI thread.
 */
public final class ReaderTask implements Runnable {	
	/**
	 * Codes 9, 10 and 11, and any code the switch does not list, take the same path: hide
	 * overlayPanel, then show mainPanel and menuPanel.
	 */
	public final int code;		
	public final MainActivity211 activity;	
	
    public ReaderTask(MainActivity211 activity, int code) {
		this.code = code;		 
		this.activity = activity;
	}	
	
	
	@Override	
	public final void run() {			
		
		switch(code) {
			case 0:	
				// A fresh ReaderTask is posted each time, so this instance does no view work
				// itself.
				activity.runOnUiThread(new ReaderTask(activity, 4));					
				break;		
				
			case 1:					
				activity.runOnUiThread(new ReaderTask(activity, 5));					
				break;		
			case 2:					
				activity.runOnUiThread(new ReaderTask(activity, 8));					
				break;				
				
			case 3:		
				activity.runOnUiThread(new ReaderTask(activity, 9));					
				break;				
				
			case 4:						
				// Code 4 makes the night label bold and the day label plain; code 8 does the
				// reverse.
				activity.dayModeLabel.setTypeface(Typeface.DEFAULT);					
				activity.nightModeLabel.setTypeface(Typeface.DEFAULT_BOLD);	
				break;					
				
			case 5:						
				
				// A page is two non-line-terminator characters, then up to 2000 characters or line
				// breaks, then the rest of that line. Pages therefore end at a line end, and a
				// text with no line breaks becomes one page.
				Matcher pagenumbers = Pattern.compile("([^\\n]).(.|\\n|\\r\\n){1,2000}.*").matcher(activity.pageText);
				
				while (pagenumbers.find()) {										
					final String s = activity.pageText.substring(pagenumbers.start(), pagenumbers.end());										
					// Pages are appended, so running this again without clearing the list adds
					// them a second time.
					activity.pages.add(s);									
				}						
				
				// Called only after every page has been added to the list.
				activity.showPage();					
				activity.mainPanel.setVisibility(View.VISIBLE);					
				activity.menuPanel.setVisibility(View.VISIBLE);			
				
				// The progress bar is hidden only when translatorReady is exactly 1.
				if (activity.translatorReady == 1) {										
					activity.progressBar.setVisibility(View.GONE);		
				}				
				
				break;	
				
			case 6:					
				activity.runOnUiThread(new ReaderTask(activity, 11));					
				break;			
				
			case 7:					
				activity.runOnUiThread(new ReaderTask(activity, 10));					
				break;		
				
			case 8:						
				activity.dayModeLabel.setTypeface(Typeface.DEFAULT_BOLD);					
				activity.nightModeLabel.setTypeface(Typeface.DEFAULT);	
				break;			
				
			case 9:						
				// overlayPanel is hidden before the main and menu panels are shown. Case 5 shows
				// the same panels without touching overlayPanel.
				activity.overlayPanel.setVisibility(View.GONE);					
				activity.mainPanel.setVisibility(View.VISIBLE);					
				activity.menuPanel.setVisibility(View.VISIBLE);	
				break;				
				
			case 10:						
				
				
				activity.overlayPanel.setVisibility(View.GONE);					
				activity.mainPanel.setVisibility(View.VISIBLE);					
				activity.menuPanel.setVisibility(View.VISIBLE);	
				break;				
				
			default:						
				
				
				activity.overlayPanel.setVisibility(View.GONE);					
				activity.mainPanel.setVisibility(View.VISIBLE);					
				activity.menuPanel.setVisibility(View.VISIBLE);	
				break;		
				
		}				
		return;		
		
		
	}
}
