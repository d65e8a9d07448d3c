/*
 * Exposes a platform SQLite database through the support interface, where only the query, delete
 * and update paths do work of their own. Queries give the query object to a cursor factory for
 * binding, while delete and update build SQL text and bind their arguments through a compiled
 * statement. Transaction calls go to the wrapped database unchanged, so the platform's order
 * applies: begin, mark successful, then end.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.Locale;

/**
 * Adapts a platform SQLiteDatabase to SupportSQLiteDatabase. Nearly every call passes straight through
 * to the wrapped database.
 */
public final class FrameworkSqliteDatabase implements SupportSQLiteDatabase {
   public final SQLiteDatabase database;
   /**
    * Shared empty argument array for rawQueryWithFactory; the query object itself is handed to the
    * cursor factory instead.
    */
   public static final String[] NO_ARGS = new String[0];

    public FrameworkSqliteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override
    public final void beginTransactionNonExclusive() {
        this.database.beginTransactionNonExclusive();
    }

    @Override
    public final void close() {
        this.database.close();
    }

    @Override
    public final SupportSQLiteStatement compileStatement(final String s) {
        // Each call compiles a new platform statement and wraps it.
        return new FrameworkStatement(this.database.compileStatement(s));
    }

    @Override
    public final void endTransaction() {
        this.database.endTransaction();
    }

    @Override
    public final void execSQL(final String s) {
        this.database.execSQL(s);
    }

    @Override
    public final void execSQL(final String s, final Object[] bindArgs) {
        this.database.execSQL(s, bindArgs);
    }

    @Override
    public final List getAttachedDbs() {
        return this.database.getAttachedDbs();
    }

    @Override
    public final String getPath() {
        return this.database.getPath();
    }

    @Override
    public final boolean inTransaction() {
        return this.database.inTransaction();
    }

    @Override
    public final boolean isOpen() {
        return this.database.isOpen();
    }

    @Override
    public final boolean isWriteAheadLoggingEnabled() {
        return this.database.isWriteAheadLoggingEnabled();
    }

    @Override
    public final Cursor query(final SupportSQLiteQuery query) {
        // The factory receives the query object and a mode value, 0 here and 1 in the cancellable
        // overload.
        BindingCursorFactory factory = new BindingCursorFactory(query, 0);
        String sql = query.getSql();
        String[] args = NO_ARGS;
        return this.database.rawQueryWithFactory(factory, sql, args, null);
    }

    @Override
    public final Cursor query(SupportSQLiteQuery query, CancellationSignal cancel) {
        SQLiteDatabase db = this.database;
        BindingCursorFactory factory = new BindingCursorFactory(query, 1);
        String sql = query.getSql();
        String[] args = NO_ARGS;
        // The cancellation signal goes to the platform call, which stops the query when the signal
        // is cancelled.
        return db.rawQueryWithFactory(factory, sql, args, null, cancel);
    }

    @Override
    public final Cursor query(final String query) {
        // Plain SQL is wrapped in a SimpleSQLiteQuery without arguments and sent through the
        // factory-based query above.
        return this.query(new SimpleSQLiteQuery(query));
    }

    @Override
    public final void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    // The members below complete SupportSQLiteDatabase; each passes through like the ones above.

    @Override
    public final void beginTransactionWithListener(SQLiteTransactionListener listener) {
        this.database.beginTransactionWithListener(listener);
    }

    @Override
    public final void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
        this.database.beginTransactionWithListenerNonExclusive(listener);
    }

    @Override
    public final boolean isDbLockedByCurrentThread() {
        return this.database.isDbLockedByCurrentThread();
    }

    @Override
    public final boolean yieldIfContendedSafely() {
        return this.database.yieldIfContendedSafely();
    }

    @Override
    public final boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return this.database.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    @Override
    public final int getVersion() {
        return this.database.getVersion();
    }

    @Override
    public final void setVersion(int version) {
        this.database.setVersion(version);
    }

    @Override
    public final long getMaximumSize() {
        return this.database.getMaximumSize();
    }

    @Override
    public final long setMaximumSize(long numBytes) {
        return this.database.setMaximumSize(numBytes);
    }

    @Override
    public final long getPageSize() {
        return this.database.getPageSize();
    }

    @Override
    public final void setPageSize(long numBytes) {
        this.database.setPageSize(numBytes);
    }

    @Override
    public final Cursor query(String query, Object[] bindArgs) {
        // Same as the plain SQL overload, but the arguments travel inside the SimpleSQLiteQuery to
        // the factory path.
        return this.query(new SimpleSQLiteQuery(query, bindArgs));
    }

    @Override
    public final long insert(String table, int conflictAlgorithm, ContentValues values) {
        // No null-column hack is passed; the result is the platform's new row id, or -1 when the
        // insert fails.
        return this.database.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    @Override
    public final int delete(String table, String whereClause, Object[] whereArgs) {
        // Example: table t with clause id=? gives DELETE FROM t WHERE id=?; a null or empty clause
        // drops WHERE, so every row in the table is deleted.
        String sql = "DELETE FROM " + table + (whereClause == null || whereClause.isEmpty() ? "" : " WHERE " + whereClause);
        SupportSQLiteStatement statement = this.compileStatement(sql);
        // whereArgs are bound in order to the clause's placeholders, and the result is the number
        // of rows deleted.
        SimpleSQLiteQuery.bind(statement, whereArgs);
        return statement.executeUpdateDelete();
    }

    @Override
    public final int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        // An empty values set throws before any SQL is built, since SET would have no columns.
        if (values.size() == 0) {
            throw new IllegalArgumentException("Empty values");
        }
        // Conflict clause text indexed by conflictAlgorithm, with 0 adding none; an index outside
        // 0 to 5 throws ArrayIndexOutOfBoundsException.
        String[] conflicts = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
        int setCount = values.size();
        // Holds the SET values first and then whereArgs: two values and one where argument make an
        // array of three.
        Object[] bindArgs = new Object[whereArgs == null ? setCount : setCount + whereArgs.length];
        StringBuilder sql = new StringBuilder("UPDATE ").append(conflicts[conflictAlgorithm]).append(table).append(" SET ");
        int i = 0;
        // Columns follow the key order of the ContentValues, each getting one placeholder and its
        // value at the same index. Example: a=1, b=2 with clause id=? and argument 7 builds UPDATE
        // t SET a=?,b=? WHERE id=? bound to 1, 2, 7.
        for (String column : values.keySet()) {
            sql.append(i > 0 ? "," : "").append(column).append("=?");
            bindArgs[i++] = values.get(column);
        }
        // Copies whereArgs after the SET values; with null whereArgs the array is exactly setCount
        // long and this loop does not run.
        for (int j = setCount; j < bindArgs.length; j++) {
            bindArgs[j] = whereArgs[j - setCount];
        }
        // A null or empty clause leaves out WHERE, so the update applies to every row.
        if (whereClause != null && !whereClause.isEmpty()) {
            sql.append(" WHERE ").append(whereClause);
        }
        SupportSQLiteStatement statement = this.compileStatement(sql.toString());
        SimpleSQLiteQuery.bind(statement, bindArgs);
        // Returns the number of rows changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public final boolean isReadOnly() {
        return this.database.isReadOnly();
    }

    @Override
    public final boolean needUpgrade(int newVersion) {
        return this.database.needUpgrade(newVersion);
    }

    @Override
    public final void setLocale(Locale locale) {
        this.database.setLocale(locale);
    }

    @Override
    public final void setMaxSqlCacheSize(int cacheSize) {
        this.database.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public final void setForeignKeyConstraintsEnabled(boolean enable) {
        this.database.setForeignKeyConstraintsEnabled(enable);
    }

    @Override
    public final boolean enableWriteAheadLogging() {
        return this.database.enableWriteAheadLogging();
    }

    @Override
    public final void disableWriteAheadLogging() {
        this.database.disableWriteAheadLogging();
    }

    @Override
    public final boolean isDatabaseIntegrityOk() {
        return this.database.isDatabaseIntegrityOk();
    }
}
