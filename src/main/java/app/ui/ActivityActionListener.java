/*
 * Routes taps on the reader screen's controls to a behaviour picked by the action number given at
 * construction, and every behaviour acts on fields of the shared activity. Actions 0 and 13, and
 * any number without its own case, save the search text through the activity's database helper,
 * hide the keyboard, start a ReaderTask on a new thread and redraw the page. Actions 1 and 2 step
 * the page, 3 toggles the search panel and 9 opens the page-number field. Actions 4 to 8 and 10 to
 * 12 write a display setting to shared preferences and then re-apply it.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.alritor.financialenglish.MainActivity211;
import com.alritor.financialenglish.R;

/**
 * Holds nothing but the action number and the activity, so every change made here lands in the
 * activity's own fields.
 */
public final class ActivityActionListener implements View.OnClickListener {	
	/**
	 * Selects the branch in onClick; a value with no case of its own goes to the default branch.
	 */
	public final int action;	
	public final MainActivity211 activity;	

	public ActivityActionListener(MainActivity211 activity, int action) {	
		this.action = action;		
		this.activity = activity;	
	}			
	
	@Override	
	public final void onClick(View view) {			
		
		switch(action) {	
			case 0:						
				
				// An empty search field ends the tap here, before the database is opened, so
				// nothing is saved and no task starts.
				if (activity.searchInput.getText().length() == 0)
					return;
				InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);							
				// The steps run as open, begin, save, mark successful, end, close; the save is
				// committed only because setTransactionSuccessful comes before endTransaction, and
				// the database is closed again before the UI work below.
				activity.appState.dbHelper.openStatDatabase();
				activity.appState.dbHelper.beginTransaction();										
				// The last argument, 1 here, is what sets this action apart from action 13 and the
				// default branch, which pass 3 and 2.
				activity.appState.dbHelper.saveWordState(activity.appState.savedPosition, activity.appState.currentWord, activity.currentText, activity.searchInput.getText().toString(), 1);
				activity.appState.dbHelper.setTransactionSuccessful();
				activity.appState.dbHelper.endTransaction();	
				activity.appState.dbHelper.close();		
				
				// With no focused view there is no window token to hide the keyboard from, so the
				// hide step is skipped.
				if (activity.getCurrentFocus()!=null)
					manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);					
				// The task runs on its own thread, and showPage is called straight after start
				// without waiting for it.
				final ReaderTask task = new ReaderTask(activity, 7);
					(new Thread(task)).start();
					activity.showPage();
				
					break;					
				
			case 1:							
				
				InputMethodManager manager1=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);					
					if (activity.getCurrentFocus()!=null)
						manager1.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);			

				activity.mainPanel.setVisibility(View.VISIBLE);					
				activity.menuPanel.setVisibility(View.VISIBLE);					
				activity.searchPanel.setVisibility(View.GONE);					
				activity.pageInput.setVisibility(View.GONE);					
				activity.overlayPanel.setVisibility(View.GONE);					
				// On the first page (index 0) the tap only resets the panels: the index never goes
				// below 0 and the page is not redrawn.
				if (activity.pageIndex > 0) {										
					activity.pageIndex = activity.pageIndex - 1;										
					activity.showPage();								
				}									
				return;			
				
			case 2:						
				
				InputMethodManager manager2=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);					
					if (activity.getCurrentFocus()!=null)
						manager2.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);			

				activity.mainPanel.setVisibility(View.VISIBLE);					
				activity.menuPanel.setVisibility(View.VISIBLE);					
				activity.searchPanel.setVisibility(View.GONE);					
				activity.pageInput.setVisibility(View.GONE);					
				activity.overlayPanel.setVisibility(View.GONE);					
				// The upper bound is the last index of pages, so with 5 pages an index of 4 stays
				// at 4 and no redraw happens.
				if (activity.pageIndex < (activity.pages.size() - 1)) {										
					activity.pageIndex = activity.pageIndex + 1;										
					activity.showPage();								
				}									
				
				return;			
				
			case 3:						
					
				InputMethodManager inputMethodManager=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);					
					if (activity.getCurrentFocus()!=null)
						inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);			
				
				// The search panel's current visibility sets the direction: if shown, it is hidden
				// and the settings button plays rotate_animation with end-listener mode 0;
				// otherwise it is shown with rotate_animation1 and mode 1.
				if ((activity.searchPanel.isShown())) {					
					Animation animation1 = AnimationUtils.loadAnimation(activity, R.anim.rotate_animation);										
					animation1.setAnimationListener(new AnimationEndListener(activity, 0));										
					activity.settingsButton.startAnimation(animation1);										
					activity.searchPanel.setVisibility(View.GONE);	
				} else {					
					Animation animation2 = AnimationUtils.loadAnimation(activity, R.anim.rotate_animation1);			
					animation2.setAnimationListener(new AnimationEndListener(activity, 1));										
					activity.settingsButton.startAnimation(animation2);					
					activity.searchPanel.setVisibility(View.VISIBLE);	
				}						
				
				// Whichever way the toggle went, the page field and overlay end up hidden and the
				// main and menu panels shown.
				activity.pageInput.setVisibility(View.GONE);					
				activity.mainPanel.setVisibility(View.VISIBLE);					
				activity.menuPanel.setVisibility(View.VISIBLE);					
				activity.overlayPanel.setVisibility(View.GONE);					
				return;			
				
			case 4:					
				// Cases 4, 5 and 6 differ only in the font style they store (1, 2 or 3), each
				// written under the key fontname before applyFont is called.
				activity.fontStyle = 1;	
				SharedPreferences.Editor editor=activity.appState.prefs.edit();					
				editor.putInt("fontname", activity.fontStyle);										
				// apply queues the preference write to disk without blocking this click.
				editor.apply();										
				activity.applyFont();
					return;		
					
			case 5:						
				activity.fontStyle = 2;										
				SharedPreferences.Editor editor1=activity.appState.prefs.edit();										
				editor1.putInt("fontname", activity.fontStyle);										
				editor1.apply();										
				activity.applyFont();
					return;				
					
			case 6:						
				activity.fontStyle = 3;	
				SharedPreferences.Editor editor2=activity.appState.prefs.edit();					
				editor2.putInt("fontname", activity.fontStyle);										
				editor2.apply();										
				activity.applyFont();
					return;				
					
			case 7:						
				// Cases 7 and 8 store justify mode 0 or 1 under the key justyfy and then call
				// applyJustify.
				activity.justifyMode = 0; 
				SharedPreferences.Editor editor3 = activity.appState.prefs.edit();							
				editor3.putInt("justyfy", activity.justifyMode);										
				editor3.apply();						
				activity.applyJustify();				
				return;		
				
			case 8:						
					activity.justifyMode = 1; 

				SharedPreferences.Editor with2 = activity.appState.prefs.edit();							
				with2.putInt("justyfy", activity.justifyMode);										
				with2.apply();						
				activity.applyJustify();				
				return;		
				
			case 9:						
				
				activity.mainPanel.setVisibility(View.VISIBLE);					
				activity.menuPanel.setVisibility(View.VISIBLE);					
				activity.searchPanel.setVisibility(View.GONE);					
				activity.overlayPanel.setVisibility(View.GONE);					
				// The page-number field is shown, focused and fully selected, so typed input
				// replaces the old value, and the soft keyboard is then requested for it.
				activity.pageInput.setVisibility(View.VISIBLE);					
				activity.pageInput.requestFocus();					
				activity.pageInput.selectAll();					
				InputMethodManager with4 = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);					
				with4.showSoftInput(activity.pageInput,InputMethodManager.SHOW_IMPLICIT);					
				return;		
				
			case 10:					
				// Cases 10, 11 and 12 each cycle their own underline mode through 0, 1, 2 and back
				// to 0 (2 becomes 3, which wraps to 0), store it under podcherkivanie1, 2 or 3,
				// then re-apply underlines and redraw the page.
				activity.underlineMode1++;					
				if (activity.underlineMode1 > 2)										
					activity.underlineMode1 = 0;		
				SharedPreferences.Editor with5 = activity.appState.prefs.edit();										
				with5.putInt("podcherkivanie1", activity.underlineMode1);										
				with5.apply();										
				activity.applyUnderlines();										
				activity.showPage();				
				return;			
				
			case 11:					
				activity.underlineMode2++;					
				if (activity.underlineMode2 > 2)										
					activity.underlineMode2 = 0;		
				SharedPreferences.Editor with6 = activity.appState.prefs.edit();										
				with6.putInt("podcherkivanie2", activity.underlineMode2);										
				with6.apply();										
				activity.applyUnderlines();										
				activity.showPage();				
				return;			
				
			case 12:					
				
				activity.underlineMode3++;					
				if (activity.underlineMode3 > 2)										
					activity.underlineMode3 = 0;		
				SharedPreferences.Editor with7 = activity.appState.prefs.edit();										
				with7.putInt("podcherkivanie3", activity.underlineMode3);										
				with7.apply();										
				activity.applyUnderlines();										
				activity.showPage();				
				return;			
				
			case 13:				
				if (activity.searchInput.getText().length() == 0)
					return;
				InputMethodManager with9 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);							
				activity.appState.dbHelper.openStatDatabase();
				activity.appState.dbHelper.beginTransaction();										
				// Same sequence as action 0, but the save passes 3 as its last argument and the
				// ReaderTask gets 6.
				activity.appState.dbHelper.saveWordState(activity.appState.savedPosition, activity.appState.currentWord, activity.currentText, activity.searchInput.getText().toString(), 3);
				activity.appState.dbHelper.setTransactionSuccessful();
				activity.appState.dbHelper.endTransaction();	
				activity.appState.dbHelper.close();		
				
				if (activity.getCurrentFocus()!=null)
					with9.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);					
				final ReaderTask task1 = new ReaderTask(activity, 6);					
					(new Thread(task1)).start();					
					activity.showPage();				
				return;	
				
			default:				
				
				// After the same empty-field check, the save passes 2 as its last argument and the
				// ReaderTask gets 3.
				if (activity.searchInput.getText().length() == 0)
					return;
				InputMethodManager with = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);							
				activity.appState.dbHelper.openStatDatabase();
				activity.appState.dbHelper.beginTransaction();										
				activity.appState.dbHelper.saveWordState(activity.appState.savedPosition, activity.appState.currentWord, activity.currentText, activity.searchInput.getText().toString(), 2);
				activity.appState.dbHelper.setTransactionSuccessful();
				activity.appState.dbHelper.endTransaction();	
				activity.appState.dbHelper.close();		
				
				if (activity.getCurrentFocus()!=null)
					with.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);					
				final ReaderTask task2 = new ReaderTask(activity, 3);					
					(new Thread(task2)).start();					
					activity.showPage();				
				return;			
		}			
		
		
	} 
}
