/*
 * Recounts how many distinct words of one MainActivity21 text are in each learning state. The text
 * is found through word's position in keys, and its markers are stripped from a copy. Each
 * lowercased word is looked up in allstat20 once. The four totals go both into the activity's
 * count lists and into the matching allstat21 row, and then a ViewTask is posted to the UI thread.
 * The task opens its own StatDbHelper and always closes it at the end.
 */
package app.ui;

import android.database.Cursor;

import app.tasks.ViewTask;

import com.alritor.financialenglish.MainActivity21;

import java.util.ArrayList;
import java.util.regex.Matcher;

public final class WordCountTask implements Runnable {
    public final MainActivity21 activity;
    public final String word;
    public final int bookIndex;
    public final int category;

    public WordCountTask(MainActivity21 activity, String word, int bookIndex, int category) {
        this.activity = activity;
        this.word = word;
        this.bookIndex = bookIndex;
        this.category = category;
    }

    @Override
    public final void run() {
        MainActivity21 activity = this.activity;
        StatDbHelper ctx = new StatDbHelper(activity);
        ctx.openStatDatabase();
        // An empty word skips all counting, so the task only opens and closes the database.
        if (word.length() > 0) {
            int index = activity.keys.indexOf(word);
            ArrayList hints = new ArrayList();
            // The StringBuilder is a copy, so the activity's stored text keeps its markers.
            StringBuilder sb = new StringBuilder((String) activity.texts.get(index));
            ArrayList starts = new ArrayList();
            ArrayList ends = new ArrayList();
            Matcher tagMatcher = activity.markerPattern.matcher(sb);
            // Matches are only recorded while find succeeds. Once it fails, the markers are
            // removed and the counting runs once, and then the break leaves the loop.
            while (true) {
                if (!tagMatcher.find()) {
                    // Strip the four-character markers, last match first so earlier offsets stay valid
                    for (int i2 = 0; i2 < ends.size(); i2++) {
                        // For example, a match spanning 10 to 22 first loses 18 to 22 and then 10
                        // to 14, which leaves the four characters that were between the markers.
                        sb.replace(((Integer) ends.get(ends.size() - i2 - 1)) - 4, (Integer) ends.get(ends.size() - i2 - 1), "");
                        sb.replace((Integer) starts.get(ends.size() - i2 - 1), ((Integer) starts.get(ends.size() - i2 - 1)) + 4, "");
                    }
                    int countKnown = 0;
                    int countUnknown = 0;
                    int stateTwoCount = 0;
                    int stateThreeCount = 0;
                    Matcher wordMatcher = activity.wordPattern.matcher(sb);
                    while (wordMatcher.find()) {
                        String mot = sb.substring(wordMatcher.start(), wordMatcher.end()).toLowerCase();
                        // hints holds every lowercased word seen so far, so each distinct word is
                        // looked up and counted only once.
                        if (hints.contains(mot)) {
                            continue;
                        }
                        hints.add(mot);
                        // Single quotes are doubled so the word can sit inside the quoted SQL
                        // literal.
                        mot = mot.replace("'", "''");
                        int state;
                        Cursor cursor = ctx.database.rawQuery("SELECT * FROM [allstat20] WHERE [word] = '" + mot + "'", null);
                        if (cursor.moveToNext()) {
                            state = cursor.getInt(cursor.getColumnIndexOrThrow("sostoyanie"));
                        } else {
                            state = 0;
                        }
                        cursor.close();
                        if (state == 0) {
                            // Words without a state also count towards the first-state total
                            countUnknown++;
                            countKnown++;
                            continue;
                        }
                        switch (state) {
                            case 1:
                                countKnown++;
                                break;
                            case 2:
                                stateTwoCount++;
                                break;
                            case 3:
                                stateThreeCount++;
                                break;
                        }
                    }
                    // For example, three distinct words, one with no row, one in state 1 and one
                    // in state 3, give counts1 1, counts2 0, counts3 2 and counts4 1.
                    activity.counts1.set(index, String.valueOf(stateThreeCount));
                    activity.counts2.set(index, String.valueOf(stateTwoCount));
                    activity.counts3.set(index, String.valueOf(countKnown));
                    activity.counts4.set(index, String.valueOf(countUnknown));
                    ctx.beginTransaction();
                    // The row is matched by book index, category and name, with the name's quotes
                    // doubled as for the words.
                    ctx.database.execSQL("UPDATE [allstat21] " +
                            "SET [count1] = " + "'" + stateThreeCount + "'" + ", " +
                            "[count2] = " + "'" + stateTwoCount + "'" + ", " +
                            "[count3] = " + "'" + countKnown + "'" + ", " +
                            "[count4] = " + "'" + countUnknown + "'" +
                            " WHERE [librarybookschose] = " + "'" + bookIndex + "'" +
                            " AND [category] = " + "'" + category + "'" +
                            " AND [name] IS " + "'" + word.replace("'", "''") + "'");
                    ctx.setTransactionSuccessful();
                    ctx.endTransaction();
                    activity.runOnUiThread(new ViewTask(index, 1, activity));
                    break;
                }
                starts.add(tagMatcher.start());
                ends.add(tagMatcher.end());
            }
        }
        ctx.close();
    }
}
