/*
 * Reads and writes word statistics in the globalstat.db file through the database field. The
 * database must be opened by openStatDatabase before any query method is called. Tables allstat,
 * allstat20 and allstat21 are never created here and must already exist. Every statement is built
 * as a string, with single quotes in text values doubled. The transaction methods let callers
 * group several updates.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class StatDbHelper extends SQLiteOpenHelper {

    public final Context context;
    /**
     * This is null until openStatDatabase runs, and every query method dereferences it.
     */
    public SQLiteDatabase database;

    public StatDbHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade means the helper neither builds nor migrates
        // any table.
        super(context, "globalstat.db", null, 1);
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // This runs only for connections the helper itself opens. The database field is opened
        // directly by openStatDatabase and does not pass through this hook.
        db.disableWriteAheadLogging();
    }

    public final void openStatDatabase() {
        // If the file is missing, a new empty one is created, and later queries against its tables
        // then fail.
        database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("globalstat.db").getPath(), null);
    }

    /**
     * Works as an upsert keyed on id, category and name. An existing row gets its chose column
     * set. Otherwise a new eight-column row is inserted with -1 in the four middle columns. A name
     * such as O'Neil is written as O''Neil.
     */
    public final void saveChoice(int id, int category, String name, int choice) {
        String query = "SELECT * FROM [allstat21] " +
                "WHERE [librarybookschose] = '" + id + "' " +
                "AND [category] = '" + category + "' " +
                "AND [name] = '" + name.replace("'", "''") + "'";
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToNext()) {
            database.execSQL("UPDATE [allstat21] SET [chose] = '" + choice + "' " +
                    "WHERE [librarybookschose] = '" + id + "' " +
                    "AND [category] = '" + category + "' " +
                    "AND [name] IS '" + name.replace("'", "''") + "'");
        } else {
            database.execSQL("INSERT INTO allstat21 VALUES ('" + id + "', '" + category + "', '" + name.replace("'", "''") + "', '-1', '-1', '-1', '-1', '" + choice + "')");
        }
        cursor.close();
    }

    /**
     * For each word, reads the first allstat row, choosing rows with librarybookschose 0 when id
     * is 0 and nonzero rows otherwise. The count column is "count" plus category, so category "2"
     * reads count2. A word with no row appends nothing, so the three output lists match each other
     * but not necessarily the positions in words.
     */
    public final void loadStats(int id, String category, ArrayList words, ArrayList times, ArrayList counts, ArrayList choses) {
        for (int i = 0; i < words.size(); i++) {
            String query;
            if (id == 0) {
                query = "SELECT * FROM [allstat] WHERE [word] = '" + ((String) words.get(i)).replace("'", "''") + "' AND [librarybookschose] = '0'";
            } else {
                query = "SELECT * FROM [allstat] WHERE [word] = '" + ((String) words.get(i)).replace("'", "''") + "' AND [librarybookschose] != '0'";
            }
            Cursor cursor = database.rawQuery(query, null);
            if (cursor.moveToNext()) {
                int count = cursor.getInt(cursor.getColumnIndexOrThrow("count" + category));
                Long time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
                int chose = cursor.getInt(cursor.getColumnIndexOrThrow("chose"));
                counts.add(count);
                times.add(time);
                choses.add(chose);
            }
            cursor.close();
        }
    }

    /**
     * The state sets the allstat values: 3 gives count1 and count2 of 10 with chose 1, 2 gives all
     * counts 0 with chose 1, and any other value gives all 0 with chose 0. Whether the word exists
     * is checked in allstat20. An existing word updates only the allstat rows with a nonzero
     * librarybookschose. A new word inserts one allstat row under bookId and one allstat20 row.
     */
    public final void saveWordState(int bookId, String category, String word, String translation, int state) {
        String query = "SELECT * FROM [allstat20] WHERE [word] = '" + word.replace("'", "''") + "'";
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToNext()) {
            if (state == 3) {
                database.execSQL("UPDATE [allstat] SET [time] = '0', [count1] = '10', [count2] = '10', [count3] = '0', [count4] = '0', [chose] = '1' WHERE [librarybookschose] != '0' AND [word] = '" + word.replace("'", "''") + "'");
            } else if (state == 2) {
                database.execSQL("UPDATE [allstat] SET [time] = '0', [count1] = '0', [count2] = '0', [count3] = '0', [count4] = '0', [chose] = '1' WHERE [librarybookschose] != '0' AND [word] = '" + word.replace("'", "''") + "'");
            } else {
                database.execSQL("UPDATE [allstat] SET [time] = '0', [count1] = '0', [count2] = '0', [count3] = '0', [count4] = '0', [chose] = '0' WHERE [librarybookschose] != '0' AND [word] = '" + word.replace("'", "''") + "'");
            }
            database.execSQL("UPDATE [allstat20] SET [sostoyanie] = '" + state + "', [perevod] = '" + translation.replace("'", "''") + "' WHERE [word] = '" + word.replace("'", "''") + "'");
        } else {
            if (state == 3) {
                database.execSQL("INSERT INTO allstat VALUES ('" + bookId + "', '" + category.replace("'", "''") + "', '" + word.replace("'", "''") + "', '0', '10', '10', '0', '0', '1')");
            } else if (state == 2) {
                database.execSQL("INSERT INTO allstat VALUES ('" + bookId + "', '" + category.replace("'", "''") + "', '" + word.replace("'", "''") + "', '0', '0', '0', '0', '0', '1')");
            } else {
                database.execSQL("INSERT INTO allstat VALUES ('" + bookId + "', '" + category.replace("'", "''") + "', '" + word.replace("'", "''") + "', '0', '0', '0', '0', '0', '0')");
            }
            database.execSQL("INSERT INTO allstat20 VALUES ('" + word.replace("'", "''") + "', '" + translation.replace("'", "''") + "', '" + state + "')");
        }
        cursor.close();
    }

    /**
     * Each entry of words is used as a category. The aggregate query returns a single row even
     * when nothing matches. countMax is the row count times 40, so 3 rows give 120, which is four
     * counters at 10 each.
     */
    public final void sumCounts(int bookId, ArrayList words, ArrayList sumCount, ArrayList countMax) {
        for (int i = 0; i < words.size(); i++) {
            String query = "SELECT SUM(count1), SUM(count2), SUM(count3), SUM(count4), COUNT(count1) FROM [allstat] WHERE [category] = '" + String.valueOf(words.get(i)).replace("'", "''") + "' AND [librarybookschose] = '" + bookId + "'";
            Cursor cursor = database.rawQuery(query, null);
            if (cursor.moveToNext()) {
                int sum1 = cursor.getInt(cursor.getColumnIndexOrThrow("SUM(count1)"));
                int sum2 = cursor.getInt(cursor.getColumnIndexOrThrow("SUM(count2)"));
                int sum3 = cursor.getInt(cursor.getColumnIndexOrThrow("SUM(count3)"));
                int sum4 = cursor.getInt(cursor.getColumnIndexOrThrow("SUM(count4)"));
                int count = cursor.getInt(cursor.getColumnIndexOrThrow("COUNT(count1)"));
                sumCount.add(sum1 + sum2 + sum3 + sum4);
                countMax.add(count * 40);
            }
            cursor.close();
        }
    }

    /**
     * Call beginTransaction, then setTransactionSuccessful, then endTransaction. Ending without
     * marking success rolls the batch back.
     */
    public final void beginTransaction() {
        database.beginTransaction();
    }

    public final void endTransaction() {
        database.endTransaction();
    }

    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public final void updateCountAndTime(int bookId, String word, long time, String countColumn, int countValue) {
        // countColumn is appended to "count", so "3" updates count3.
        database.execSQL("UPDATE [allstat] SET [time] = '" + time + "', [count" + countColumn + "] = '" + countValue + "' WHERE [word] IS '" + word.replace("'", "''") + "' AND [librarybookschose] IS '" + bookId + "'");
        // When a book word's counter reaches exactly 10, its allstat20 entry is moved to state 3.
        if (bookId != 0 && countValue == 10) {
            database.execSQL("UPDATE [allstat20] SET [sostoyanie] = '3' WHERE [word] = '" + word.replace("'", "''") + "'");
        }
    }

    public final void updateChoice(int bookId, int chose, String word) {
        database.execSQL("UPDATE [allstat] SET [chose] = '" + chose + "' WHERE [word] IS '" + word.replace("'", "''") + "' AND [librarybookschose] IS '" + bookId + "'");
    }

    @Override
    public final synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
