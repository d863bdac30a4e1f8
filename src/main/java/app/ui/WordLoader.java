/*
 * Runs one of several screen steps, chosen by mode. Mode 0 reads the library table and builds a
 * MaterialsAdapter. Mode 1 re-posts itself as mode 4 on the UI thread. Mode 2 attaches the result
 * adapter built by WordListLoader. Mode 3 hides the progress bar and fades the results in. Any
 * other mode fades out the main list and fades in the search view. The animations carry
 * TextsAnimationListener codes, and those listeners continue the sequence.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.MainActivity3;
import com.alritor.financialenglish.R;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

import tasks.UiUpdater;
import util.SqlBuilder;

public final class WordLoader implements Runnable {

    public final int mode;
    public final MainActivity3 activity;

    public WordLoader(MainActivity3 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Every mode outside 0 to 3, not only 4, takes the default branch.
        switch (mode) {
            case 0:
                loadWordsFromDatabase(activity);
                break;
            case 1:
                // Re-posting makes the view changes run on the UI thread, whatever thread runs
                // mode 1.
                activity.runOnUiThread(new WordLoader(activity, 4));
                break;
            case 2:
                // layoutManager and adapter must already be assigned by WordListLoader before this
                // runs, or null values are attached.
                activity.resultRecycler.setLayoutManager(activity.layoutManager);
                activity.resultRecycler.setAdapter(activity.adapter);
                break;
            case 3:
                // The list is made visible before the fade-in starts, so the animation is seen.
                activity.progressBar.setVisibility(View.GONE);
                activity.resultRecycler.setVisibility(View.VISIBLE);
                android.view.animation.Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                animation.setAnimationListener(new TextsAnimationListener(activity, 5));
                activity.resultRecycler.startAnimation(animation);
                break;
            default:
                // The main list fades out while the search view is shown and fades in at the same
                // time.
                final android.view.animation.Animation mainAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                mainAnim.setAnimationListener(new TextsAnimationListener(activity, 0));
                activity.mainRecycler.startAnimation(mainAnim);
                activity.searchView.setVisibility(View.VISIBLE);
                final android.view.animation.Animation searchAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                searchAnim.setAnimationListener(new TextsAnimationListener(activity, 4));
                activity.searchView.startAnimation(searchAnim);
                break;
        }
    }

    /**
     * Reads each row of the library table whose database and table names come from string
     * resources. Each row describes one material: its keyword, title, base file name, table name
     * and three integer columns. All seven values go into seven parallel lists.
     */
    private static final void loadWordsFromDatabase(final MainActivity3 activity) {
        final ArrayList arrayList1 = new ArrayList();
        final ArrayList arrayList2 = new ArrayList();
        final ArrayList arrayList3 = new ArrayList();
        final ArrayList arrayList4 = new ArrayList();
        final ArrayList arrayList5 = new ArrayList();
        final ArrayList arrayList6 = new ArrayList();
        final ArrayList arrayList7 = new ArrayList();
        String appName = activity.app.appName;
        String appTitle = activity.app.appTitle;
        String libraryDbName = activity.getResources().getString(R.string.libr);
        String libraryTableName = activity.getResources().getString(R.string.libr1);
        DatabaseHelper libraryDbHelper = new DatabaseHelper(activity, libraryDbName, null, 1);
        // path and name are column names for the title: path is tried first, and name is used when
        // the path column is absent.
        libraryDbHelper.path = appName;
        libraryDbHelper.name = appTitle;
        final Globalhelp globalhelp = (Globalhelp) activity.getApplicationContext();
        // The file must already exist under the app's database path.
        libraryDbHelper.database = SQLiteDatabase.openDatabase(activity.getDatabasePath(libraryDbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        String query = SqlBuilder.concat("SELECT * FROM [", libraryTableName, "]");
        Cursor libraryCursor = libraryDbHelper.database.rawQuery(query, null);
        while (libraryCursor.moveToNext()) {
            int keyword = libraryCursor.getInt(libraryCursor.getColumnIndexOrThrow("keyword"));
            String titleColumn = libraryDbHelper.path;
            // getColumnIndex returns -1 when the cursor has no column of that name, which leaves
            // title null until the fallback below.
            String title = libraryCursor.getColumnIndex(titleColumn) == -1 ? null : libraryCursor.getString(libraryCursor.getColumnIndexOrThrow(titleColumn));
            String baseName = libraryCursor.getString(libraryCursor.getColumnIndexOrThrow("base"));
            String tableName = libraryCursor.getString(libraryCursor.getColumnIndexOrThrow("table"));
            int column1 = libraryCursor.getInt(libraryCursor.getColumnIndexOrThrow("column_1"));
            int column2 = libraryCursor.getInt(libraryCursor.getColumnIndexOrThrow("column_2"));
            int column3 = libraryCursor.getInt(libraryCursor.getColumnIndexOrThrow("column_3"));
            // Fall back to the second column when the first one is missing
            if (libraryCursor.getColumnIndex(titleColumn) == -1) title = libraryCursor.getString(libraryCursor.getColumnIndexOrThrow(libraryDbHelper.name));
            try {
                title = globalhelp.decrypt(title);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            try {
                baseName = globalhelp.decrypt(baseName);
                // The ".db" suffix is added only after a successful decrypt. On failure baseName
                // stays as stored, without the suffix.
                baseName += ".db";
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            try {
                tableName = globalhelp.decrypt(tableName);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            // All seven lists grow by one per row in the same order, so index i describes a single
            // library row.
            arrayList1.add(keyword);
            arrayList2.add(title);
            arrayList3.add(baseName);
            arrayList4.add(tableName);
            arrayList5.add(column1);
            arrayList6.add(column2);
            arrayList7.add(column3);
        }
        libraryCursor.close();
        libraryDbHelper.close();
        final MaterialsAdapter dataAdapter = new MaterialsAdapter(activity, arrayList1, arrayList2, arrayList3, arrayList4, arrayList5, arrayList6, arrayList7);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // The adapter is built on the current thread, then handed with the layout manager to
        // UiUpdater, code 3, on the UI thread.
        activity.runOnUiThread(new UiUpdater(activity, layoutManager, dataAdapter, 3));
    }
}
