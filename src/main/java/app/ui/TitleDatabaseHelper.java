/*
 * Opens a named SQLite database through SQLiteOpenHelper and turns off write-ahead logging on each
 * open. The database field is set from outside and is closed together with the helper.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper whose close() also closes the connection held in the public database field. It creates
 * and upgrades no schema itself.
 */
public final class TitleDatabaseHelper extends SQLiteOpenHelper {

    public SQLiteDatabase database;

    public TitleDatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, databaseName, factory, version);
    }

    @Override
    public synchronized void close() {

        // The field may never have been set, so it is checked for null before closing.
        if (database != null) {
            database.close();
        }

        // The field's connection is closed first; the base class then closes any database the
        // helper itself opened.
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {

        super.onOpen(db);

        // Runs on every open, so each connection uses rollback journaling instead of write-ahead
        // logging.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int versionOld, int versionNew) {

    }
}
