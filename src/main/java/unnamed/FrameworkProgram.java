/*
 * Adapts Android's SQLiteProgram to the androidx SupportSQLiteProgram interface by delegating
 * every bind, clear and close to the wrapped program, adding no checks or state.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A platform SQLiteProgram seen as a SupportSQLiteProgram: each bind passes straight through.
 */
public class FrameworkProgram implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    public FrameworkProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindNull(int index) {
        // Parameter indexes are 1-based, as in SQLite, and are passed on unchanged.
        this.program.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        this.program.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        // Clears every bound value, so each placeholder must be bound again before the next
        // execution.
        this.program.clearBindings();
    }

    @Override
    public void close() {
        // Closing the adapter closes the wrapped platform program itself.
        this.program.close();
    }
}
