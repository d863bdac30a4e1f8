/*
 * Reads entries from a SQLite table that must already exist in the file, since onCreate and
 * onUpgrade do nothing. Each row is keyed by an integer keyword column, and its text comes from
 * keyColumn, or from defaultColumn when that column is missing or null. The lookup returns one
 * value as stored, while the two bulk readers decrypt each value through the Context cast to
 * Globalhelp and fill collections the caller supplies. The database field is assigned nowhere in
 * the class, so a caller must set it before any query; close() closes it and then the helper, and
 * onOpen turns off write-ahead logging.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alritor.financialenglish.Globalhelp;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;

public final class LegacyDictionaryDatabase extends SQLiteOpenHelper {
    /**
     * Set to 1, the caller's value, or 3 depending on the constructor; every switch on it acts the
     * same for each value.
     */
    public final int kind;

    public SQLiteDatabase database;
    /**
     * Cast to Globalhelp by searchWord and splitWord; the factory constructor leaves it null.
     */
    public Context context;
    /**
     * Preferred text column. getValueForKeyword overwrites it with defaultColumn once a table
     * lacks it, and that change sticks for later calls.
     */
    public String keyColumn;
    public String defaultColumn;
    public String dbName;
    public String tableName;

    private final void ignoreEvent() {
    }

    /**
     * Returns the keyColumn or defaultColumn text of the last row whose keyword equals str,
     * without decryption, or an empty string when no row matches.
     */
    public String getValueForKeyword(String str) {
        String sqlTxt = "SELECT * FROM [" + this.tableName + "] WHERE [keyword] = ?";
        Cursor cursor = this.database.rawQuery(sqlTxt, new String[]{String.valueOf(str)});
        String String = "";
        while (cursor.moveToNext()) {
            if (cursor.getColumnIndex(this.keyColumn) == -1) {
                this.keyColumn = this.defaultColumn;
            }
            String = cursor.getString(cursor.getColumnIndexOrThrow(this.keyColumn));
            if (String == null) {
                String = cursor.getString(cursor.getColumnIndexOrThrow(this.defaultColumn));
            }
        }
        cursor.close();
        return String;
    }

    // Reads every entry and its author
    public void searchWord(ArrayList<Integer> wordIndexes,
                           HashMap<Integer, String> wordMap,
                           HashMap<Integer, String> authorsMap) {
        String paraText;
        String authorsText;
        Context context2 = this.context;
        // Rows come in [sorting] order, which is also the order in which keywords are appended to
        // wordIndexes.
        String sqlText = "SELECT * FROM [" + this.tableName + "] ORDER BY [sorting]";
        Cursor cursor = this.database.rawQuery(sqlText, null);
        while (cursor.moveToNext()) {
            // A duplicate keyword is appended to wordIndexes again, and its map entries are
            // replaced by the later row.
            int wordId = cursor.getInt(cursor.getColumnIndexOrThrow("keyword"));
            String text = this.defaultColumn;
            // Text and authors come from a column pair named X and X_autor, where X is keyColumn
            // when the table has it and defaultColumn otherwise.
            if (cursor.getColumnIndex(this.keyColumn) == -1) {
                paraText = cursor.getString(cursor.getColumnIndexOrThrow(text));
                authorsText = cursor.getString(cursor.getColumnIndexOrThrow(text + "_autor"));
            } else {
                paraText = cursor.getString(cursor.getColumnIndexOrThrow(this.keyColumn));
                authorsText = cursor.getString(cursor.getColumnIndexOrThrow(this.keyColumn + "_autor"));
            }
            // A null text switches both values to the default pair, so text and authors never come
            // from different pairs.
            if (paraText == null) {
                paraText = cursor.getString(cursor.getColumnIndexOrThrow(text));
                authorsText = cursor.getString(cursor.getColumnIndexOrThrow(text + "_autor"));
            }
            // A decryption failure is only logged; the raw column value is kept and the row is
            // still stored.
            try {
                paraText = ((Globalhelp) context2).decrypt(paraText);
            } catch (GeneralSecurityException securityException) {
                securityException.printStackTrace();
            }
            try {
                authorsText = ((Globalhelp) context2).decrypt(authorsText);
            } catch (GeneralSecurityException securityException) {
                securityException.printStackTrace();
            }
            wordIndexes.add(wordId);
            wordMap.put(wordId, paraText);
            // Authors text containing the marker is stored as an empty string instead.
            if (!authorsText.contains("$*$*$*$*")) {
                authorsMap.put(wordId, authorsText);
            } else {
                authorsMap.put(wordId, "");
            }
        }
        cursor.close();
    }

    // Reads every entry
    public void splitWord(HashMap<Integer, String> map) {
        HashMap<Integer, String> map2 = map;
        // Same column choice and decryption as searchWord, but without authors or ordering; a
        // duplicate keyword keeps the last row's text.
        String sqlTxt = "SELECT * FROM [" + this.tableName + "]";
        Cursor cursor = this.database.rawQuery(sqlTxt, null);

        while (cursor.moveToNext()) {
            int wordId = cursor.getInt(cursor.getColumnIndexOrThrow("keyword"));
            String text = this.defaultColumn;
            String str;
            if (cursor.getColumnIndex(this.keyColumn) == -1) {
                str = cursor.getString(cursor.getColumnIndexOrThrow(text));
            } else {
                str = cursor.getString(cursor.getColumnIndexOrThrow(this.keyColumn));
            }
            if (str == null) {
                str = cursor.getString(cursor.getColumnIndexOrThrow(text));
            }
            try {
                str = ((Globalhelp) this.context).decrypt(str);
            } catch (GeneralSecurityException e2) {
                e2.printStackTrace();
            }
            map2.put(wordId, str);
        }
        cursor.close();
    }

    /**
     * Sets kind to 1 and leaves context, the column names and the table name null.
     */
    public LegacyDictionaryDatabase(Context context2, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context2, str, cursorFactory, i);
        this.kind = 1;
    }

    /**
     * Version is fixed at 1; str3 is both the helper's file name and dbName.
     */
    public LegacyDictionaryDatabase(Context context2, String str, String str2, String str3, String str4, int i) {
        super(context2, str3, null, 1);
        this.kind = i;
        this.context = context2;
        this.keyColumn = str;
        this.defaultColumn = str2;
        this.dbName = str3;
        this.tableName = str4;
    }

    /**
     * Fixed file and table names and kind 3. The default column comes from a string resource, and
     * only keyColumn comes from the caller.
     */
    public LegacyDictionaryDatabase(Context context2, String str) {
        super(context2, "baseSQL_Legacy.db", null, 1);
        this.kind = 3;
        this.context = context2;
        this.keyColumn = str;
        this.defaultColumn = context2.getResources()
                .getString(2131820621);
        this.dbName = "baseSQL_Legacy.db";
        this.tableName = "table_Legacy";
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
            case 2:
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
            case 1:
            case 2:
            default:
                ignoreEvent();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase,
                                int i,
                                int i2) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                ignoreEvent();
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase sQLiteDatabase) {
        switch (this.kind) {
            case 0:
                super.onOpen(sQLiteDatabase);
                sQLiteDatabase.disableWriteAheadLogging();
                return;
            case 1:
                super.onOpen(sQLiteDatabase);
                sQLiteDatabase.disableWriteAheadLogging();
                return;
            case 2:
                super.onOpen(sQLiteDatabase);
                sQLiteDatabase.disableWriteAheadLogging();
                return;
            default:
                super.onOpen(sQLiteDatabase);
                sQLiteDatabase.disableWriteAheadLogging();
        }
    }
}
