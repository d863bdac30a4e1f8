/*
 * Opens an existing SQLite file read-only from the app's database directory, then looks up text by
 * keyword and counts rows per keyword. The constructor's name string is both the file name and
 * tableName. openDatabase must run before either query because it sets the database field they
 * use. The Object field context is cast to Context by openDatabase and to String by
 * getValueForKeyword for every row, so it must hold a column name by the time a lookup returns
 * rows.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class WordDatabase extends SQLiteOpenHelper {
    /**
     * Set to 2 by the factory constructor and to the caller's value otherwise; no switch on it
     * behaves differently for any value.
     */
    public final int kind;

    public SQLiteDatabase database;
    public Object context;
    public String tableName;
    /**
     * Read as a column by getValueForKeyword and used as the table by countKeywords.
     */
    public String columnName;

    private void ignoreEvent() {
    }

    public String getValueForKeyword(String str) {
        // A null keyword needs IS NULL, since = never matches NULL; IS with a bound non-null value
        // matches the same rows as =.
        String sqlString = "SELECT * FROM [" + this.tableName + "] WHERE [keyword] IS ";
        Cursor cursor = str == null
                ? this.database.rawQuery(sqlString + "NULL", null)
                : this.database.rawQuery(sqlString + "?", new String[]{str});
        String String = null;
        while (cursor.moveToNext()) {
            int columnIndex = cursor.getColumnIndex(this.columnName);
            String fallbackColumn = (String) this.context;
            // A missing column, or a null value in it, falls back to the column named by context.
            // The last matching row wins, and no match gives null.
            if (columnIndex == -1) {
                String = cursor.getString(cursor.getColumnIndexOrThrow(fallbackColumn));
            } else if (cursor.getString(cursor.getColumnIndexOrThrow(this.columnName)) != null) {
                String = cursor.getString(cursor.getColumnIndexOrThrow(this.columnName));
            } else {
                String = cursor.getString(cursor.getColumnIndexOrThrow(fallbackColumn));
            }
        }
        cursor.close();
        return String;
    }

    public WordDatabase(Context context2, String str, String str2, int i) {
        super(context2, str, null, 1);
        this.kind = i;
        this.context = context2;
        this.tableName = str;
        this.columnName = str2;
    }

    @Override
    public final synchronized void close() {
        switch (this.kind) {
            case 0:
                if (this.database != null) {
                    this.database.close();
                }
                super.close();
                return;
            case 1:
                if (this.database != null) {
                    this.database.close();
                }
                super.close();
                return;
            default:
                if (this.database != null) {
                    this.database.close();
                }
                super.close();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        switch (this.kind) {
            case 0:
            default:
                ignoreEvent();
        }
    }

    // Opens the dictionary database
    public void openDatabase() {
        // All kinds take the same path, read-only. The file must already exist at
        // getDatabasePath(tableName), and context must still hold a Context.
        switch (kind) {
            case 0:
            default:
            case 1:
                this.database = SQLiteDatabase.openDatabase(((Context) this.context)
                        .getDatabasePath(this.tableName)
                        .getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                ignoreEvent();
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase sQLiteDatabase) {
        // Runs only for connections the helper opens itself; the direct open in openDatabase does
        // not call it.
        switch (this.kind) {
            case 0:
                super.onOpen(sQLiteDatabase);
                sQLiteDatabase.disableWriteAheadLogging();
                return;
            case 1:
                super.onOpen(sQLiteDatabase);
                sQLiteDatabase.disableWriteAheadLogging();
                return;
            default:
                super.onOpen(sQLiteDatabase);
                sQLiteDatabase.disableWriteAheadLogging();
        }
    }

    // Counts the rows of each keyword
    public void countKeywords(ArrayList<?> list, ArrayList<Integer> integerArrayList) {
        // Runs one COUNT query per element in list order, so integerArrayList gains exactly one
        // count per element, 0 when nothing matches.
        for (int i = 0; i < list.size(); i++) {
            int i2 = 0;
            String sqlTxt = "SELECT COUNT(name) FROM [" + this.columnName + "] WHERE [keyword] = ?";
            Cursor cursor = this.database.rawQuery(sqlTxt, new String[]{String.valueOf(list.get(i))});
            if (cursor.moveToNext()) {
                i2 = cursor.getInt(cursor.getColumnIndexOrThrow("COUNT(name)"));
            }
            cursor.close();
            integerArrayList.add(i2);
        }
    }

    /**
     * Sets kind to 2 and leaves context and both names null.
     */
    public WordDatabase(Context context2, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context2, str, cursorFactory, i);
        this.kind = 2;
    }

}
