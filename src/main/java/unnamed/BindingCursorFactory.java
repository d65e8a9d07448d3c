/*
 * Binds a support query's arguments at the moment the database compiles the query, so the returned
 * cursor runs with them. The query and kind are fixed at construction, and newCursor binds the
 * same way for either kind.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * The cursor factory of FrameworkSqliteDatabase.query: binds the support query's arguments to the
 * compiled query, then opens a plain cursor on it. Kind 0 serves the query without a cancellation
 * signal, kind 1 the one with; both bind the same way.
 */
public final class BindingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery query;
    public final int kind;

    public BindingCursorFactory(SupportSQLiteQuery query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
        // Binding must come before the cursor is made, since the cursor runs the compiled query
        // with whatever is bound when it first fills.
        this.query.bindTo(new FrameworkProgram(sqliteQuery));
        return new SQLiteCursor(driver, editTable, sqliteQuery);
    }
}
