package app.ui;

import android.database.Cursor;

import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.MainActivity2;

import java.util.ArrayList;

/**
 * Action 0 runs off the UI thread: it reads the counts from the database into the counts of a
 * loader of action 1 and posts it. Any other action hands its counts over to the start button and
 * bookAdapter and must run on the UI thread.
 */
public final class StatsLoader implements Runnable {
    public final int action;
    public final MainActivity2 activity;
    public final ArrayList counts = new ArrayList();

    public StatsLoader(MainActivity2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                MainActivity2 activity = this.activity;
                StatDbHelper db = new StatDbHelper(activity);
                db.openStatDatabase();
                StatsLoader loaded = new StatsLoader(activity, 1);
                ArrayList counts = loaded.counts;
                // COUNT always yields one row. The 0 fallback only covers an empty cursor.
                Cursor cursor1 = db.database.rawQuery("SELECT COUNT(word) FROM [allstat20] WHERE [sostoyanie] = '1'", null);
                int count1 = cursor1.moveToNext() ? cursor1.getInt(cursor1.getColumnIndexOrThrow("COUNT(word)")) : 0;
                cursor1.close();
                Cursor cursor2 = db.database.rawQuery("SELECT COUNT(word) FROM [allstat20] WHERE [sostoyanie] = '2'", null);
                int count2 = cursor2.moveToNext() ? cursor2.getInt(cursor2.getColumnIndexOrThrow("COUNT(word)")) : 0;
                cursor2.close();
                Cursor cursor3 = db.database.rawQuery("SELECT COUNT(word) FROM [allstat20] WHERE [sostoyanie] = '3'", null);
                int count3 = cursor3.moveToNext() ? cursor3.getInt(cursor3.getColumnIndexOrThrow("COUNT(word)")) : 0;
                cursor3.close();
                // Values are appended to the loader's own list: the three state counts at indices
                // 0 to 2, then one remaining count per row.
                counts.add(Integer.valueOf(count1));
                counts.add(Integer.valueOf(count2));
                counts.add(Integer.valueOf(count3));
                String text1 = String.valueOf(counts.get(0));
                String text2 = String.valueOf(counts.get(1));
                String text3 = String.valueOf(counts.get(2));
                activity.runOnUiThread(new BackgroundTask(activity, text1, text2, text3, 0));
                // favoriteList and historyList are read at the same index, so they must be
                // aligned, and historyList must be at least as long.
                for (int index = 0; index < activity.app.favoriteList.size(); index++) {
                    Globalhelp app = activity.app;
                    String query = "SELECT COUNT(name) FROM [allstat21] WHERE [librarybookschose] = '" + app.savedPosition
                            + "' AND [category] = '" + ((Integer) app.favoriteList.get(index)).intValue() + "'";
                    Cursor categoryCursor = db.database.rawQuery(query, null);
                    int used;
                    if (categoryCursor.moveToNext()) {
                        used = categoryCursor.getInt(categoryCursor.getColumnIndexOrThrow("COUNT(name)"));
                        categoryCursor.close();
                    } else {
                        categoryCursor.close();
                        used = 0;
                    }
                    // For example, a total of 20 with 7 rows counted gives 13 remaining.
                    int remaining = ((Integer) activity.app.historyList.get(index)).intValue() - used;
                    counts.add(Integer.valueOf(remaining));
                }
                db.close();
                // The counts are handed over only after every count has been gathered and the
                // helper closed.
                activity.runOnUiThread(loaded);
                break;
            }
            default:
                // The button is only enabled once at least six words are in the second or third state
                int secondCount = (Integer) counts.get(1);
                // For example, 4 words in the second state and 2 in the third make 6, which gives
                // full opacity. A total of 5 leaves the button at half opacity.
                if (((Integer) counts.get(2)).intValue() + secondCount >= 6) {
                    activity.startButton.setOnClickListener(new StartClickListener(2, activity));
                    activity.startButton.setAlpha(1.0F);
                } else {
                    activity.startButton.setOnClickListener(new NoOpClickListener());
                    activity.startButton.setAlpha(0.5F);
                }
                // bookNames is replaced here, on the UI thread, so the adapter never reads a list
                // that the loader thread is writing.
                activity.bookNames.clear();
                activity.bookNames.addAll(counts.subList(3, counts.size()));
                activity.bookAdapter.notifyDataSetChanged();
                break;
        }
    }
}
