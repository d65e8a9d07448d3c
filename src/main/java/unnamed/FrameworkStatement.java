/*
 * Extends the program adapter with the execution calls of SupportSQLiteStatement, each delegated
 * to the same SQLiteStatement the base class binds on.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A platform SQLiteStatement seen as a SupportSQLiteStatement (FrameworkSqliteDatabase.compileStatement).
 */
public final class FrameworkStatement extends FrameworkProgram implements SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public FrameworkStatement(SQLiteStatement statement) {
        super(statement);
        // Also kept under its own type, so the execute methods can call the statement without
        // casting the base field.
        this.statement = statement;
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        // Returns the new row id, or -1 when the insert fails, as SQLiteStatement does.
        return this.statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return this.statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }
}
