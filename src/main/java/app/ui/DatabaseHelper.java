/*
 * Opens a SQLite database through SQLiteOpenHelper with no schema creation or upgrade steps. It
 * turns off write-ahead logging on every open, and on close it shuts the separately held database
 * field before the helper's own connection.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper
{
    public SQLiteDatabase database;
    public String path;
    public String name;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db)
    {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    @Override
    public final void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);
        // Runs after super.onOpen on each open, so every connection the helper returns stays out
        // of write-ahead logging.
        db.disableWriteAheadLogging();
    }

    @Override
    public final synchronized void close()
    {
        SQLiteDatabase database = this.database;
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
