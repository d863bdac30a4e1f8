/*
 * Handles taps on the main screen's navigation controls, with kind choosing the action. Kinds 0
 * and 1 step currentIndex back or forward through the carousel, wrapping at either end, and redraw
 * it. Kind 2 opens MainActivityAbout. Kinds 3 to 5 record savedPosition and sectionName in the
 * shared globals and open MainActivity1 or MainActivity2, and any other kind opens MainActivity3.
 * Every branch sets displayState to 1, which stops CarouselTask's timer from posting its next
 * automatic step.
 */
package app.ui;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.alritor.financialenglish.MainActivity;
import com.alritor.financialenglish.MainActivity1;
import com.alritor.financialenglish.MainActivity2;
import com.alritor.financialenglish.MainActivity3;
import com.alritor.financialenglish.MainActivityAbout;
import com.alritor.financialenglish.R;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public NavigationClickListener(MainActivity activity, int parametr) {
        this.activity = activity;
        this.kind = parametr;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.displayState = 1;
                // Wraps below zero to the last index: with five translations, stepping back from 0
                // gives 4.
                activity.currentIndex--;
                if (activity.currentIndex < 0) {
                    activity.currentIndex = activity.translations.size() - 1;
                }
                activity.animateThenUpdate();
                break;
            case 1:
                activity.displayState = 1;
                // Same wrap as CarouselTask mode 2: from the last index it returns to 0.
                activity.currentIndex++;
                if (activity.currentIndex >= activity.translations.size()) {
                    activity.currentIndex = 0;
                }
                activity.animateThenUpdate();
                break;
            case 2:
                activity.globals.pager = null;
                activity.displayState = 1;
                Intent intent1 = new Intent(activity, MainActivityAbout.class);
                activity.startActivity(intent1);
                break;
            case 3:
                activity.displayState = 1;
                // savedPosition is set to 0, 1 and 2 by kinds 3, 4 and 5 respectively.
                activity.globals.savedPosition = 0;
                activity.globals.sectionName = "dictionary";
                // While purchaseState is 0 and the isADS integer resource is nonzero,
                // MainActivityAbout opens in place of the target screen; kinds 4 and 5 use the
                // same check.
                if (activity.globals.purchaseState == 0 && activity.getResources().getInteger(R.integer.isADS) != 0) {
                    Intent intent0 = new Intent(activity, MainActivityAbout.class);
                    activity.startActivity(intent0);
                } else {
                    Intent intent = new Intent(activity, MainActivity1.class);
                    activity.startActivity(intent);
                }
                break;
            case 4:
                activity.displayState = 1;
                activity.globals.savedPosition = 1;
                // The four shared collections are emptied so that the two database reads below
                // start from empty lists and maps.
                activity.globals.favoriteList.clear();
                activity.globals.translationMap.clear();
                activity.globals.pronunciationMap.clear();
                activity.globals.historyList.clear();

                // bookDb is rebuilt from the lessons database resources on every tap, then opened
                // read-only at the path getDatabasePath gives for its dbName.
                activity.globals.bookDb = new LegacyDictionaryDatabase(activity.globals.getApplicationContext(),
                        activity.globals.appName,
                        activity.globals.appTitle,
                        activity.getResources().getString(R.string.localbook_lessons_db),
                        activity.getResources().getString(R.string.localbook_lessons_book_db), 2);
                activity.globals.bookDb.database = SQLiteDatabase.openDatabase(
                        activity.globals.bookDb.context.getDatabasePath(activity.globals.bookDb.dbName).getPath(),
                        null, SQLiteDatabase.OPEN_READONLY);
                // searchWord is passed favoriteList, translationMap and pronunciationMap.
                // countKeywords then receives favoriteList together with historyList, so it runs
                // after searchWord has filled the list.
                activity.globals.bookDb.searchWord(activity.globals.favoriteList, activity.globals.translationMap, activity.globals.pronunciationMap);
                activity.globals.bookDb.close();

                // These reads happen inside onClick, so they run on the UI thread before the next
                // screen starts.
                activity.globals.secondaryDatabase = new WordDatabase(activity.globals.getApplicationContext(), activity.getResources().getString(R.string.globalsentences_db), activity.getResources().getString(R.string.globalsentences_sentences_db), 1);
                activity.globals.secondaryDatabase.openDatabase();
                activity.globals.secondaryDatabase.countKeywords(activity.globals.favoriteList, activity.globals.historyList);
                activity.globals.secondaryDatabase.close();
                activity.globals.sectionName = "library";
                if (activity.globals.purchaseState == 0 && activity.getResources().getInteger(R.integer.isADS) != 0) {
                    Intent intent2 = new Intent(activity, MainActivityAbout.class);
                    activity.startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(activity, MainActivity2.class);
                    activity.startActivity(intent3);
                }
                break;
            case 5:
                activity.displayState = 1;
                activity.globals.savedPosition = 2;
                activity.globals.favoriteList.clear();
                activity.globals.translationMap.clear();
                activity.globals.pronunciationMap.clear();
                activity.globals.historyList.clear();

                // Same sequence as kind 4, but over the global book and book-words databases, with
                // savedPosition 2 and sectionName "books".
                activity.globals.bookDb = new LegacyDictionaryDatabase(activity.globals.getApplicationContext(),
                        activity.globals.appName,
                        activity.globals.appTitle,
                        activity.getResources().getString(R.string.globalbook_db),
                        activity.getResources().getString(R.string.globalbook_book_db), 2);
                activity.globals.bookDb.database = SQLiteDatabase.openDatabase(
                        activity.globals.bookDb.context.getDatabasePath(activity.globals.bookDb.dbName).getPath(),
                        null, SQLiteDatabase.OPEN_READONLY);
                activity.globals.bookDb.searchWord(activity.globals.favoriteList, activity.globals.translationMap, activity.globals.pronunciationMap);
                activity.globals.bookDb.close();

                activity.globals.secondaryDatabase = new WordDatabase(activity.globals.getApplicationContext(), activity.getResources().getString(R.string.globalbookwords_db), activity.getResources().getString(R.string.globalbookwords_words_db), 1);
                activity.globals.secondaryDatabase.openDatabase();
                activity.globals.secondaryDatabase.countKeywords(activity.globals.favoriteList, activity.globals.historyList);
                activity.globals.secondaryDatabase.close();
                activity.globals.sectionName = "books";
                if (activity.globals.purchaseState == 0 && activity.getResources().getInteger(R.integer.isADS) != 0) {
                    Intent intent4 = new Intent(activity, MainActivityAbout.class);
                    activity.startActivity(intent4);
                } else {
                    Intent intent5 = new Intent(activity, MainActivity2.class);
                    activity.startActivity(intent5);
                }
                break;
            // Any kind above 5, or below 0, opens MainActivity3.
            default:
                activity.displayState = 1;
                Intent intent6 = new Intent(activity, MainActivity3.class);
                activity.startActivity(intent6);
                break;
        }
    }
}
