/*
 * Passes the schema version to the support library callback and adds a static helper that deletes
 * the database file.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;

/**
 * The open helper's callback (SupportSQLiteOpenHelper.Callback) with the file removal that
 * DatabaseCorruptionHandler runs on a corrupt database.
 */
public abstract class DatabaseOpenCallback extends SupportSQLiteOpenHelper.Callback {

    public DatabaseOpenCallback(int version) {
        super(version);
    }

    /**
     * Deletes the database file and its journal files; an in-memory or unnamed database has none.
     */
    public static void deleteDatabaseFile(String fileName) {
        // A blank name, or ":memory:" in any case, means there is no file, so deletion is skipped.
        if (fileName.trim().isEmpty() || ":memory:".equalsIgnoreCase(fileName)) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        try {
            // Any exception from the deletion is logged and swallowed, so a failed delete never
            // stops the caller.
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }
}
