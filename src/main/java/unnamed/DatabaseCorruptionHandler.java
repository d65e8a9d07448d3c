/*
 * Handles SQLite corruption reports by logging them and deleting the affected database files. It
 * shares a one-slot FrameworkSqliteDatabase array with its creator. A closed database loses only
 * its main file. An open one is asked for its attached databases and closed, and then each
 * attached path is deleted.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.IOException;
import java.util.List;

public final class DatabaseCorruptionHandler implements DatabaseErrorHandler {
    public final DatabaseOpenCallback helper;
    public final FrameworkSqliteDatabase[] dbRefs;

    public DatabaseCorruptionHandler(DatabaseOpenCallback helper, FrameworkSqliteDatabase[] dbRefs) {
        this.helper = helper;
        this.dbRefs = dbRefs;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        FrameworkSqliteDatabase db = this.dbRefs[0];
        // The slot is replaced only when it is empty or wraps a different SQLiteDatabase, so the
        // caller keeps sharing the same wrapper otherwise.
        if (db == null || db.database != dbObj) {
            this.dbRefs[0] = new FrameworkSqliteDatabase(dbObj);
        }
        SupportSQLiteDatabase dbRef = this.dbRefs[0];
        String message = "Corruption reported by sqlite on database: " + dbRef.getPath();
        Log.e("SupportSQLite", message);

        if (!dbRef.isOpen()) {
            DatabaseOpenCallback.deleteDatabaseFile(dbRef.getPath());
            return;
        }

        List<Pair<String, String>> attachedDbs = null;
        try {
            // Failures while reading attachments or closing are swallowed, so the finally block
            // still reaches the deletions.
            try {
                attachedDbs = dbRef.getAttachedDbs();
            } catch (SQLiteException e) {
            }
            try {
                dbRef.close();
            } catch (IOException e2) {
            }
        } finally {
            // If getAttachedDbs threw, attachedDbs stays null and only the main path is removed.
            if (attachedDbs != null) {
                for (Pair pair : attachedDbs) {
                    DatabaseOpenCallback.deleteDatabaseFile((String) pair.second);
                }
            } else {
                DatabaseOpenCallback.deleteDatabaseFile(dbRef.getPath());
            }
        }
    }
}
