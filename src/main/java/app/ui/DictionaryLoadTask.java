/*
 * Loads the main screen's chapter list and progress figures, then shows them together with a
 * randomly sized cloud of the lowest-count words. Mode 0 fills shared state. On the first run
 * (pageState 0) it copies chapter titles and authors from the local book database into the globals
 * maps and adds any new word keys to the allstat table. On every run it computes completion
 * percentages and appends them to the activity's carousel lists. It ends by posting mode 1 to the
 * UI thread, which starts the CarouselTask timer, builds the web view's HTML and reveals the
 * controls.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.MainActivity;
import com.alritor.financialenglish.R;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Random;

public final class DictionaryLoadTask implements Runnable {
    public final int mode;
    public final MainActivity activity;
    /**
     * In mode 1, code picks the HTML head template: 16 uses ultra_html_part5 and the book floating
     * text, 0 and 32 use part6 and the dictionary floating text, and any other value leaves both
     * strings empty.
     */
    public final int code;

    public DictionaryLoadTask(MainActivity activity, int code, int mode) {
        this.activity = activity;
        this.code = code;
        this.mode = mode;
    }

    @Override
    public final void run() {

        // Mode 0 loads the data and then posts mode 1, which shows it.
        if (mode != 0) {
            // Setting carouselTimerRunning to 1 before starting a timer keeps a repeated mode-1 run
            // from starting a second timer thread.
            if (activity.carouselTimerRunning == 0) {
                activity.carouselTimerRunning = 1;
                // currentIndex restarts at 0, so the first timed step begins from the overall
                // entry at the front of the lists.
                activity.currentIndex = 0;
                activity.animateThenUpdate();
                Thread t2 = new Thread(new CarouselTask(activity, 1));
                t2.start();
            }
            String firstPart = "";
            String webFloating = "";
            switch (code) {
                case 16:
                    // The colour is masked to its low 24 bits, which drops the alpha byte:
                    // 0xFF1E88E5 formats as "#1E88E5". The web view's width and height are written
                    // into the page, and they read as 0 until the view has been laid out.
                    firstPart = activity.getResources().getString(R.string.ultra_html_part1) + String.format("#%06X", (0xFFFFFF & ResourcesCompat.getColor(activity.getResources(), R.color.incentive, null))) + activity.getResources().getString(R.string.ultra_html_part2) + activity.webView.getWidth() + activity.getResources().getString(R.string.ultra_html_part3) + activity.webView.getHeight() + activity.getResources().getString(R.string.ultra_html_part4) + activity.webView.getWidth() + activity.getResources().getString(R.string.ultra_html_part5) + activity.webView.getHeight() + activity.getResources().getString(R.string.ultra_html_part7);
                    webFloating = activity.getResources().getString(R.string.ultra_html_book_floating);
                    break;
                case 0:
                case 32:
                    firstPart = activity.getResources().getString(R.string.ultra_html_part1) + String.format("#%06X", (0xFFFFFF & ResourcesCompat.getColor(activity.getResources(), R.color.incentive, null))) + activity.getResources().getString(R.string.ultra_html_part2) + activity.webView.getWidth() + activity.getResources().getString(R.string.ultra_html_part3) + activity.webView.getHeight() + activity.getResources().getString(R.string.ultra_html_part4) + activity.webView.getWidth() + activity.getResources().getString(R.string.ultra_html_part6) + activity.webView.getHeight() + activity.getResources().getString(R.string.ultra_html_part7);
                    webFloating = activity.getResources().getString(R.string.ultra_html_dict_floating);
                    break;
            }
            // webHeader ends up after the word headings in the page assembled below.
            final String webHeader = activity.getResources().getString(R.string.html_part8) + webFloating + activity.getResources().getString(R.string.html_part9) + activity.getResources().getString(R.string.html_part10);

            final int totalWords = 30;
            final int RuSize;

            final Random rnd = new Random();
            // nextInt(15) gives 0..14, so hSize lies in 15..29 and RuSize in 0..14, always below
            // hSize.
            final int hSize = rnd.nextInt(totalWords / 2) + totalWords / 2;
            RuSize = rnd.nextInt(totalWords / 2);

            StringBuilder webBody = new StringBuilder();
            ArrayList<String> skey = new ArrayList<>();
            ArrayList<String> word_en = new ArrayList<>();
            String word_ru = "";
            final StatDbHelper dbHelper;

            dbHelper = new StatDbHelper(activity);
            dbHelper.openStatDatabase();
            // Takes up to hSize words whose librarybookschose is '0', with the smallest count1
            // first and count2 to count4 breaking ties.
            String dbSelect = "SELECT * FROM [allstat] WHERE [librarybookschose] = '0' ORDER BY [count1], [count2], [count3], [count4] LIMIT " + hSize;

            Cursor cursor = dbHelper.database.rawQuery(dbSelect, null);

            while (cursor.moveToNext()) {
                skey.add(cursor.getString(cursor.getColumnIndexOrThrow("word")));
            }
            cursor.close();
            dbHelper.close();

            // Each skey is looked up in the word database, and decrypt comes from casting
            // WordDb.context to Globalhelp.
            WordDatabase WordDb = new WordDatabase(activity.globals.getApplicationContext(), activity.getResources().getString(R.string.globalwords_db), activity.getResources().getString(R.string.globalwords_words_db), 0);
            WordDb.openDatabase();
            for (int j = 0; j < skey.size(); j++) {
                String wordDbSelect = "SELECT * FROM [" + WordDb.columnName + "] WHERE [skey] = '" + skey.get(j) + "'";
                cursor = WordDb.database.rawQuery(wordDbSelect, null);
                if (cursor.moveToNext()) {
                    String encrWordEn = cursor.getString(cursor.getColumnIndexOrThrow("word_en"));
                    try {
                        // If decryption fails, the stack trace is printed and the still-encrypted
                        // text is kept.
                        encrWordEn = ((Globalhelp) WordDb.context).decrypt(encrWordEn);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    }
                    word_en.add(encrWordEn);
                } else {
                    // An skey with no word row is dropped, so skey and word_en stay aligned.
                    skey.remove(j--);
                }
                cursor.close();
            }
            // The translation is taken from the same skey position as the English title word.
            // With fewer words than RuSize, the position wraps round the words that were found.
            String wordDbSelect = "SELECT * FROM [" + WordDb.columnName + "] WHERE [skey] = '" + skey.get(RuSize % skey.size()) + "'";
            cursor = WordDb.database.rawQuery(wordDbSelect, null);
            if (cursor.moveToNext()) {
                word_ru = cursor.getString(cursor.getColumnIndexOrThrow("word_ru"));
                try {
                    word_ru = ((Globalhelp) WordDb.context).decrypt(word_ru);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
            WordDb.close();

            // Headings are sized by quarters of hSize. With hSize 20, indexes 0-4 get h1, 5-9 get
            // h2, 10-14 get h3 and the rest get h4. The bounds use hSize, not word_en.size(), so
            // when words were dropped the later groups shrink.
            for (int i = 0; i < word_en.size(); i++) {
                if (i < (hSize / 4)) {
                    webBody.append(activity.getResources().getString(R.string.ultra_html_h1));
                    webBody.append(word_en.get(i));
                    webBody.append(activity.getResources().getString(R.string.ultra_html_h1_));
                } else if (i < (hSize / 2)) {
                    webBody.append(activity.getResources().getString(R.string.ultra_html_h2));
                    webBody.append(word_en.get(i));
                    webBody.append(activity.getResources().getString(R.string.ultra_html_h1_));
                } else if (i < (hSize * 3 / 4)) {
                    webBody.append(activity.getResources().getString(R.string.ultra_html_h3));
                    webBody.append(word_en.get(i));
                    webBody.append(activity.getResources().getString(R.string.ultra_html_h1_));
                } else {
                    webBody.append(activity.getResources().getString(R.string.ultra_html_h4));
                    webBody.append(word_en.get(i));
                    webBody.append(activity.getResources().getString(R.string.ultra_html_h1_));
                }
            }

            // The page is built as the head template, then the word headings, then webHeader. A
            // null base URL makes the page load as about:blank.
            String webDescription = firstPart + webBody + webHeader;
            activity.webView.loadDataWithBaseURL(null, webDescription, "text/html", "en_US", null);
            activity.webView.setVisibility(View.VISIBLE);
            final String title = word_en.get(RuSize % word_en.size()) + " - " + word_ru;
            activity.titleText.setText(title);

            // Hides the progress bar that CarouselTask mode 0 showed during the import.
            activity.progressBar.setVisibility(View.GONE);
            activity.previousButton.setVisibility(View.VISIBLE);
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.scrollView.setVisibility(View.VISIBLE);
            return;
        }
        // The import runs only while pageState is 0. pageState is set to 1 just after it, so later
        // runs reuse the globals maps and chapterList.
        if (activity.globals.pageState == 0) {
            activity.runOnUiThread(new CarouselTask(activity, 0));
            // array1 receives every skey in the word table, and array2 receives the keyword value
            // from the same row, index for index.
            ArrayList<String> array1 = new ArrayList<>();
            ArrayList<Integer> array2 = new ArrayList<>();
            activity.globals.primaryDatabase = new WordDatabase(activity.globals.getApplicationContext(), activity.getResources().getString(R.string.globalwords_db), activity.getResources().getString(R.string.globalwords_words_db), 0);
            activity.globals.primaryDatabase.openDatabase();
            String dbSelect1 = "SELECT * FROM [" + activity.globals.primaryDatabase.columnName + "]";
            Cursor cursor = activity.globals.primaryDatabase.database.rawQuery(dbSelect1, null);

            while (cursor.moveToNext()) {
                int count = cursor.getInt(cursor.getColumnIndexOrThrow("keyword"));
                array1.add(cursor.getString(cursor.getColumnIndexOrThrow("skey")));
                array2.add(count);
            }
            cursor.close();
            activity.globals.primaryDatabase.close();

            Context appContext = activity.globals.getApplicationContext();
            String localDbName = activity.getResources().getString(R.string.localbook_db);
            String localDbTable = activity.getResources().getString(R.string.localbook_book_db);
            // The database fields are set by hand after construction. keyColumn and defaultColumn
            // name the columns read below, with defaultColumn as the fallback.
            LegacyDictionaryDatabase dictionaryDb = new LegacyDictionaryDatabase(appContext, localDbName, null, 1);
            dictionaryDb.context = appContext;
            dictionaryDb.dbName = localDbName;
            dictionaryDb.tableName = localDbTable;
            dictionaryDb.keyColumn = activity.globals.appName;
            dictionaryDb.defaultColumn = activity.globals.appTitle;
            activity.globals.wordDb = dictionaryDb;

            LegacyDictionaryDatabase wordDb = activity.globals.wordDb;
            // Opened read-only from the path getDatabasePath gives for dbName.
            wordDb.database = SQLiteDatabase.openDatabase(wordDb.context.getDatabasePath(wordDb.dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
            String dbSelect2 = "SELECT * FROM [" + wordDb.tableName + "] ORDER BY [keyword]";
            Cursor entries = wordDb.database.rawQuery(dbSelect2, null);
            int row = 0;
            while (entries.moveToNext()) {
                // the first row is skipped
                if (row != 0) {
                    int keyword = entries.getInt(entries.getColumnIndexOrThrow("keyword"));
                    String title;
                    String author;
                    // getColumnIndex returns -1 when the table has no keyColumn column; then
                    // defaultColumn and its "_autor" companion are read. A null title in keyColumn
                    // also falls back, and that replaces both title and author.
                    if (entries.getColumnIndex(wordDb.keyColumn) == -1) {
                        title = entries.getString(entries.getColumnIndexOrThrow(wordDb.defaultColumn));
                        author = entries.getString(entries.getColumnIndexOrThrow(wordDb.defaultColumn + "_autor"));
                    } else {
                        title = entries.getString(entries.getColumnIndexOrThrow(wordDb.keyColumn));
                        author = entries.getString(entries.getColumnIndexOrThrow(wordDb.keyColumn + "_autor"));
                    }
                    if (title == null) {
                        title = entries.getString(entries.getColumnIndexOrThrow(wordDb.defaultColumn));
                        author = entries.getString(entries.getColumnIndexOrThrow(wordDb.defaultColumn + "_autor"));
                    }
                    int translate = entries.getInt(entries.getColumnIndexOrThrow("translate"));
                    try {
                        title = ((Globalhelp) wordDb.context).decrypt(title);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    }
                    try {
                        author = ((Globalhelp) wordDb.context).decrypt(author);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    }
                    // All four collections are keyed by the row's keyword. The query sorts by
                    // keyword, so chapterList is ascending, and the percentage lists built later
                    // follow that order.
                    activity.globals.statsMap.put(keyword, title);
                    // an author holding the placeholder marker is stored as empty
                    if (!author.contains("$*$*$*$*")) {
                        activity.globals.progressMap.put(keyword, author);
                    } else {
                        activity.globals.progressMap.put(keyword, "");
                    }
                    activity.globals.chapterList.add(keyword);
                    activity.globals.settingsMap.put(keyword, translate);
                }
                row++;
            }
            entries.close();
            activity.globals.wordDb.close();

            activity.globals.dbHelper.openStatDatabase();
            StatDbHelper statDb = activity.globals.dbHelper;
            statDb.beginTransaction();
            // The index on word serves the existence SELECT below, which runs once for each skey
            // in array1.
            statDb.database.execSQL("CREATE INDEX IF NOT EXISTS myindex ON allstat (word)");
            // words not yet in allstat are inserted in a single statement
            StringBuilder insert = new StringBuilder("INSERT INTO allstat VALUES ");
            int added = 0;
            for (int j = 0; j < array1.size(); j++) {
                String statSelect = "SELECT * FROM [allstat] WHERE [word] = '" + array1.get(j) + "'";
                Cursor existing = statDb.database.rawQuery(statSelect, null);
                if (existing.moveToNext()) {
                    existing.close();
                } else {
                    existing.close();
                    if (added != 0) {
                        insert.append(", ");
                    }
                    // Each tuple has nine values: '0', the keyword, the skey, five '0' values and
                    // a final '1'. With no column list, they fill allstat's columns in their
                    // declared order.
                    insert.append("('0', '");
                    insert.append(array2.get(j));
                    insert.append("', '");
                    insert.append(array1.get(j));
                    insert.append("', '0', '0', '0', '0', '0', '1')");
                    added++;
                }
            }
            // With no new words the statement would end after VALUES, which is not valid SQL, so
            // it runs only when added is nonzero.
            if (added != 0) {
                statDb.database.execSQL(insert.toString());
            }
            statDb.setTransactionSuccessful();
            statDb.endTransaction();
            activity.globals.dbHelper.close();
        }
        activity.globals.pageState = 1;
        final int sequence = 0;

        ArrayList<Integer> array3 = new ArrayList<>();
        ArrayList<Integer> array4 = new ArrayList<>();
        activity.globals.dbHelper.openStatDatabase();
        // The loops below read array3 and array4 at each chapterList index, so both lists need at
        // least that many entries.
        activity.globals.dbHelper.sumCounts(sequence, activity.globals.chapterList, array3, array4);
        activity.globals.dbHelper.close();

        LegacyDictionaryDatabase wordDb = activity.globals.wordDb;
        wordDb.database = SQLiteDatabase.openDatabase(wordDb.context.getDatabasePath(wordDb.dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Rows with keyword 1000 are appended to words before any chapter title, which lines them
        // up with the "1000" entry placed first in imageNames.
        String dbSelect3 = "SELECT * FROM [" + wordDb.tableName + "] WHERE [keyword] = '1000'";
        Cursor cursor = wordDb.database.rawQuery(dbSelect3, null);
        while (cursor.moveToNext()) {
            String word;
            // Uses the same column fallback as the import loop.
            if (cursor.getColumnIndex(wordDb.keyColumn) == -1) {
                word = cursor.getString(cursor.getColumnIndexOrThrow(wordDb.defaultColumn));
            } else {
                word = cursor.getString(cursor.getColumnIndexOrThrow(wordDb.keyColumn));
            }
            if (word == null) {
                word = cursor.getString(cursor.getColumnIndexOrThrow(wordDb.defaultColumn));
            }
            try {
                word = ((Globalhelp) wordDb.context).decrypt(word);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            activity.words.add(word);
        }
        cursor.close();
        activity.globals.wordDb.close();

        int k1 = 0;
        int k2 = 0;
        for (int j = 0; j < activity.globals.chapterList.size(); j++) {
            k1 = k1 + array3.get(j);
            k2 = k2 + array4.get(j);
        }
        // The overall percentage comes first, then one percentage per chapter. Integer maths
        // truncates: k1 37 and k2 120 give 3700 / 120 = 30, shown as "30%".
        activity.translations.add((k1 * 100 / k2) + "%");
        activity.imageNames.add("1000");
        for (int j = 0; j < activity.globals.chapterList.size(); j++) {
            activity.imageNames.add(activity.globals.chapterList.get(j).toString());
            activity.words.add(activity.globals.statsMap.get(activity.globals.chapterList.get(j)));
            activity.translations.add((array3.get(j) * 100 / array4.get(j)) + "%");
        }


        // Mode 1 changes views, so it is posted to the UI thread with the same code.
        activity.runOnUiThread(new DictionaryLoadTask(activity, code, 1));
    }
}
