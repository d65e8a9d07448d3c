/*
 * Gives table-agnostic access to the helper's writable SQLite database: the EntityTableAdapter
 * supplies the table name, key and updated-at columns, and the conversions between rows, entities
 * and ContentValues. Rows are found either by the entity's own id in the key column or by
 * db_row_id, which update and save write through. Every cursor opened here is closed in a finally
 * block, even when the adapter throws while reading. Transactions are bracketed by the caller in
 * begin, mark successful, end order.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvono.common.data.SyncInfo;
import com.obvono.common.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Single;

/**
 * The app's local database as the syncs and screens use it: rows of an EntityTableAdapter's table
 * found by the entity's id, queried, inserted, updated and deleted, inside transactions when asked.
 * The where clauses that callers build stay as given; values added here go in as parameters.
 */
public final class LocalDatabase {
    /** The row id column that every table has; the database assigns it on insert. */
    private static final String ROW_ID = "db_row_id";

    public final DatabaseHelper helper;

    public LocalDatabase(DatabaseHelper helper) {
        this.helper = helper;
    }

    private SQLiteDatabase database() {
        return this.helper.getWritableDatabase();
    }

    /** The stored entity whose own id (the table's key column) is id, or null. */
    public Object findById(EntityTableAdapter adapter, long id) {
        // The limit "1" stops at the first match, so if the key column ever held duplicates only
        // the first row the database returns would be converted.
        Cursor cursor = database().query(adapter.getTableName(), null, adapter.getPrimaryKeyColumn() + "=?",
                new String[]{Long.toString(id)}, null, null, null, "1");
        try {
            return cursor.moveToFirst() ? adapter.fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The rows matching where (with its ? bound to whereArgs) as SyncInfos, the row's id and
     * updated_at: what the compare endpoints are asked with.
     */
    public ArrayList<SyncInfo> query(EntityTableAdapter adapter, String where, String... whereArgs) {
        ArrayList<SyncInfo> syncInfos = new ArrayList<>();
        String idColumn = adapter.getPrimaryKeyColumn();
        String updatedAtColumn = adapter.getUpdatedAtColumn();
        // Only the id and updated-at columns are read, since a SyncInfo carries nothing more; a
        // null where returns every row.
        Cursor cursor = database().query(adapter.getTableName(), new String[]{idColumn, updatedAtColumn}, where,
                whereArgs, null, null, null);
        try {
            while (cursor.moveToNext()) {
                SyncInfo syncInfo = new SyncInfo();
                syncInfo.setId(CursorUtil.fieldByNameLong(cursor, idColumn));
                syncInfo.setUpdatedAt(CursorUtil.fieldByNameCalendar(cursor, updatedAtColumn));
                syncInfos.add(syncInfo);
            }
        } finally {
            cursor.close();
        }
        return syncInfos;
    }

    /** The entities of the rows matching where, as SQLiteDatabase.query takes its arguments. */
    public ArrayList query(EntityTableAdapter adapter, boolean distinct, String where, String[] whereArgs,
                           String groupBy, String having, String orderBy, String limit) {
        ArrayList items = new ArrayList();
        // Null columns read every column so fromCursor can build the whole entity; the other
        // arguments pass straight to SQLiteDatabase.query, where a null leaves that clause out.
        Cursor cursor = database().query(distinct, adapter.getTableName(), null, where, whereArgs, groupBy, having,
                orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                items.add(adapter.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /** The entities of the rows matching where, in orderBy order, read when subscribed to. */
    public Single<ArrayList> query(final EntityTableAdapter adapter, final boolean distinct, final String where,
                                   final String orderBy) {
        // Single.fromCallable defers the read until subscription, so it runs on the subscribing
        // thread and again for each subscription; no where arguments are bound, so where must hold
        // its values inline.
        return Single.fromCallable(new Callable<ArrayList>() {
            @Override
            public ArrayList call() {
                return query(adapter, distinct, where, null, null, null, orderBy, null);
            }
        });
    }

    /** The entities of the rows matching where, read when subscribed to. */
    public Single<ArrayList> queryWhere(EntityTableAdapter adapter, String where) {
        return query(adapter, false, where, null);
    }

    /** Inserts the entity and returns its new row id (-1 on failure). */
    public long insert(EntityTableAdapter adapter, Object item) {
        return database().insert(adapter.getTableName(), null, adapter.toContentValues(item, false));
    }

    /** Writes the entity over its row (found by its row id); returns the rows changed. */
    public int update(EntityTableAdapter adapter, Object item) {
        ContentValues values = adapter.toContentValues(item, true);
        // The row id is taken out of the values so that it only locates the row and is never
        // written; values holding db_row_id 42 update the row with db_row_id 42 and leave that
        // column alone.
        Long rowId = values.getAsLong(ROW_ID);
        values.remove(ROW_ID);
        return database().update(adapter.getTableName(), values, ROW_ID + "=?", new String[]{String.valueOf(rowId)});
    }

    /** Deletes the rows matching where (with its ? bound to whereArgs); returns how many. */
    public int delete(EntityTableAdapter adapter, String where, String... whereArgs) {
        return database().delete(adapter.getTableName(), where, whereArgs);
    }

    /**
     * Matches the entity's own id in the key column, not the row id, just as findById does.
     */
    public int deleteById(EntityTableAdapter adapter, long id) {
        return database().delete(adapter.getTableName(), adapter.getPrimaryKeyColumn() + "=?",
                new String[]{Long.toString(id)});
    }

    /** The entity's own id (its table's key column). */
    public long idOf(EntityTableAdapter adapter, Object item) {
        // The values are built only to read the key column; an entity without a key value yields
        // 0.
        Long id = adapter.toContentValues(item, false).getAsLong(adapter.getPrimaryKeyColumn());
        return id == null ? 0 : id;
    }

    /**
     * Stores an entity as the server sent it: the row with the same id is overwritten, keeping its row
     * id and its refreshed_at* stamps (which only the syncs set), or a new row is inserted. Returns the
     * row id.
     */
    public long save(EntityTableAdapter adapter, Object item) {
        ContentValues values = adapter.toContentValues(item, false);
        String[] id = {String.valueOf(values.getAsLong(adapter.getPrimaryKeyColumn()))};
        SQLiteDatabase database = database();
        Cursor cursor = database.query(adapter.getTableName(), new String[]{ROW_ID}, adapter.getPrimaryKeyColumn() + "=?",
                id, null, null, null, "1");
        try {
            if (cursor.moveToFirst()) {
                long rowId = cursor.getLong(0);
                // The keys are copied into a new list first, so that removing entries does not
                // disturb the iteration.
                for (String column : new ArrayList<>(values.keySet())) {
                    // Every column starting with refreshed_at is dropped, so the stored stamps
                    // survive the overwrite; a newly inserted row instead keeps whatever stamps
                    // the entity carries.
                    if (column.startsWith("refreshed_at")) {
                        values.remove(column);
                    }
                }
                database.update(adapter.getTableName(), values, ROW_ID + "=?", new String[]{Long.toString(rowId)});
                return rowId;
            }
        } finally {
            cursor.close();
        }
        // Reached only when no row has the id, after the cursor is closed; a failed insert returns
        // -1.
        return database.insert(adapter.getTableName(), null, values);
    }

    /**
     * Each begin needs a matching endTransaction; work done without setTransactionSuccessful in
     * between is rolled back when the transaction ends.
     */
    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    public void endTransaction() {
        database().endTransaction();
    }
}
