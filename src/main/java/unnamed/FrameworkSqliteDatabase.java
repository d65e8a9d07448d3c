package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.util.List;

/**
 * Adapts a platform SQLiteDatabase to SupportDatabase. Nearly every call passes straight through
 * to the wrapped database.
 */
public final class FrameworkSqliteDatabase implements SupportDatabase {
   public final SQLiteDatabase database;
   /**
    * One shared empty array. Query arguments are bound by the cursor factory, not passed as
    * selection args.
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
    public final SupportStatement compileStatement(final String s) {
        // Each call compiles a new statement wrapped for the support interface. The caller owns it
        // and must close it.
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
    public final Cursor query(final SupportQuery query) {
        // The factory binds the query's arguments when the cursor is created. The second argument
        // picks which binding variant it uses.
        BindingCursorFactory factory = new BindingCursorFactory(query, 0);
        String sql = query.getSql();
        String[] args = NO_ARGS;
        // The null editTable makes the cursor read-only with respect to a source table.
        return this.database.rawQueryWithFactory(factory, sql, args, null);
    }

    @Override
    public final Cursor query(SupportQuery query, CancellationSignal cancel) {
        SQLiteDatabase db = this.database;
        BindingCursorFactory factory = new BindingCursorFactory(query, 1);
        String sql = query.getSql();
        String[] args = NO_ARGS;
        // Same as the version without a signal, but cancelling the signal aborts the running
        // query.
        return db.rawQueryWithFactory(factory, sql, args, null, cancel);
    }

    @Override
    public final Cursor query(final String query) {
        // Raw SQL is wrapped as a query with no bound arguments.
        return this.query(new SimpleQuery(query));
    }

    @Override
    public final void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }
}
