/*
 * Loads every row of one table into the activity's parallel lists and builds the list adapter,
 * then queues the UI steps that show it. Rows are read from the named database file in read-only
 * mode. The keyword, text, interpretation and example columns are read, and the last three are
 * passed through decrypt. Three more lists are padded to the same length. A TextListAdapter and a
 * vertical layout manager are built from the lists, then WordLoader modes 2 and 3 are posted to
 * the UI thread. SearchQueryListener later scans the same filteredTitles, titleIds and titleNames
 * lists.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.MainActivity3;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

import util.SqlBuilder;

public final class WordListLoader implements Runnable {

    public final MainActivity3 activity;
    public final String dbName;
    public final String tableName;
    public final int modeA;
    public final int modeB;
    public final int modeC;

    public WordListLoader(MainActivity3 activity, String dbName, String tableName, int modeA, int modeB, int modeC) {
        this.activity = activity;
        this.dbName = dbName;
        this.tableName = tableName;
        this.modeA = modeA;
        this.modeB = modeB;
        this.modeC = modeC;
    }

    @Override
    public final void run() {
        // Each run replaces all seven lists, so indices from an earlier load no longer apply.
        activity.allTitles = new ArrayList<Integer>();
        activity.filteredTitles = new ArrayList<String>();
        activity.titleIds = new ArrayList<String>();
        activity.titleNames = new ArrayList<String>();
        activity.titlePages = new ArrayList<String>();
        activity.titleLevels = new ArrayList<String>();
        activity.titleTags = new ArrayList<String>();
        String appName = activity.app.appName;

        // The helper here only carries the database reference, which is opened directly in
        // read-only mode on the next line.
        TitleDatabaseHelper dbHelper = new TitleDatabaseHelper(activity, dbName, null, 1);
        Globalhelp globalhelp = (Globalhelp) activity.getApplicationContext();
        // The named database file must already exist.
        dbHelper.database = SQLiteDatabase.openDatabase(activity.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        ArrayList ids  = activity.allTitles;
        ArrayList arrayList2 = activity.filteredTitles;
        ArrayList arrayList3 = activity.titleIds;
        ArrayList arrayList4 = activity.titleNames;
        String query = SqlBuilder.appendAndBuild(new StringBuilder("SELECT * FROM ["), tableName, "]");
        Cursor cursor = dbHelper.database.rawQuery(query, null);
        while (cursor.moveToNext()) {
            int keywordId = cursor.getInt(cursor.getColumnIndexOrThrow("keyword"));
            String text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
            String interpretation = cursor.getString(cursor.getColumnIndexOrThrow("interpretation"));
            String example = cursor.getString(cursor.getColumnIndexOrThrow("example"));
            // Each field is decrypted separately. On GeneralSecurityException the stored value is
            // kept as is and the row is still added.
            try {
                interpretation = globalhelp.decrypt(interpretation);
            }
            catch (GeneralSecurityException ex) {
                ex.printStackTrace();
            }
            try {
                text = globalhelp.decrypt(text);
            }
            catch (GeneralSecurityException ex) {
                ex.printStackTrace();
            }
            try {
                example = globalhelp.decrypt(example);
            }
            catch (GeneralSecurityException ex) {
                ex.printStackTrace();
            }
            // The four adds happen together for each row, so index i refers to the same row in
            // every list.
            ids.add(keywordId);
            arrayList2.add(text);
            arrayList3.add(interpretation);

            // Examples holding the placeholder marker are shown as empty
            if (!example.contains("$*$*$*$*")) {
                arrayList4.add(example);
            }
            else {
                // The empty entry is still added so titleNames keeps the same length as the other
                // lists.
                arrayList4.add("");
            }
        }
        cursor.close();
        dbHelper.close();
        int i = 0;
        // Pads titlePages, titleLevels and titleTags with one empty string per row, so 25 rows
        // give 25 empty entries in each list, matching the other four.
        while (i < activity.filteredTitles.size()) {
            activity.titlePages.add("");
            activity.titleLevels.add("");
            activity.titleTags.add("");
            ++i;
        }
        ArrayList ids2  = activity.allTitles;
        ArrayList arrayList14 = activity.filteredTitles;
        ArrayList arrayList15 = activity.titleIds;
        ArrayList arrayList16 = activity.titleNames;
        ArrayList arrayList17 = activity.titlePages;
        ArrayList arrayList18 = activity.titleLevels;
        ArrayList arrayList19 = activity.titleTags;
        int modeB2 = modeB;
        int modeA2 = modeA;
        int modeCC2 = modeC;
        // The adapter receives the activity's own list objects, the same references
        // SearchQueryListener reads.
        activity.adapter = new TextListAdapter(activity, ids2, arrayList14, arrayList15, arrayList16, arrayList17, arrayList18, arrayList19, modeA2, modeB2, modeCC2);
        int orientation = LinearLayoutManager.VERTICAL;
        activity.layoutManager = new LinearLayoutManager(activity, orientation, false);
        // Both steps are queued in order on the UI thread. Mode 2 attaches the layout manager and
        // adapter, then mode 3 reveals the list.
        activity.runOnUiThread(new WordLoader(activity, 2));
        activity.runOnUiThread(new WordLoader(activity, 3));
    }
}
