/*
 * Room-style concrete database for a single table, vt_analytics_table, at schema version 1.
 * createOpenHelper wires a delegate that creates, drops, opens and validates that table, and
 * createInvalidationTracker watches it. getVtAnalyticsEventDAO hands out one lazily built DAO
 * bound to this database. clearAllTables empties the table and then checkpoints or vacuums the
 * file.
 */
package com.obvono.common.analytics.db;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("ALL")
public final class VTAnalyticsDB_Impl extends VTAnalyticsDB {

    /**
     * Volatile, so the unlocked null check in getVtAnalyticsEventDAO sees a fully built DAO once
     * another thread has published it.
     */
    private volatile VTAnalyticsEventDAO _vTAnalyticsEventDAO;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is created for schema version 1; the two hashes passed after it let the
        // open helper tell whether an existing file matches this schema.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `vt_analytics_table` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT, `eventName` TEXT, `params` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 records the identity hash, the same string that is passed to the open
                // helper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c48c5a491aa228d1d8e3f36aaa468ae')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `vt_analytics_table`");
                // Callbacks are only touched with getClass here, which throws on a null entry;
                // none of their methods is called.
                if (VTAnalyticsDB_Impl.super.mCallbacks != null) {
                    for (int _i = 0, _size = VTAnalyticsDB_Impl.super.mCallbacks.size(); _i < _size; _i++) {
                        VTAnalyticsDB_Impl.super.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (VTAnalyticsDB_Impl.super.mCallbacks != null) {
                    for (int _i = 0, _size = VTAnalyticsDB_Impl.super.mCallbacks.size(); _i < _size; _i++) {
                        VTAnalyticsDB_Impl.super.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker initialised before callbacks
                // run, so onOpen callbacks see a ready database.
                VTAnalyticsDB_Impl.super.mDatabase = _db;
                VTAnalyticsDB_Impl.this.internalInitInvalidationTracker(_db);
                if (VTAnalyticsDB_Impl.super.mCallbacks != null) {
                    for (int _i = 0, _size = VTAnalyticsDB_Impl.super.mCallbacks.size(); _i < _size; _i++) {
                        VTAnalyticsDB_Impl.super.mCallbacks.get(_i).getClass();
                        VTAnalyticsDB_Impl.super.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsVtAnalyticsTable = new HashMap<String, TableInfo.Column>(3);
                // eventId has primary-key position 1 and the other two columns have 0; none of the
                // three is marked not-null.
                _columnsVtAnalyticsTable.put("eventId", new TableInfo.Column("eventId", "INTEGER", false, 1, null, 1));
                _columnsVtAnalyticsTable.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, 1));
                _columnsVtAnalyticsTable.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysVtAnalyticsTable = new HashSet(0);
                final HashSet _indicesVtAnalyticsTable = new HashSet(0);
                final TableInfo _infoVtAnalyticsTable = new TableInfo("vt_analytics_table", _columnsVtAnalyticsTable, _foreignKeysVtAnalyticsTable, _indicesVtAnalyticsTable);
                // The table as found on disk is compared with the expected description; any
                // difference in columns, foreign keys or indices makes validation fail, with both
                // descriptions in the message.
                final TableInfo _existingVtAnalyticsTable = TableInfo.read(_db, "vt_analytics_table");
                if (!_infoVtAnalyticsTable.equals(_existingVtAnalyticsTable)) {
                    return new ValidationResult(false, "vt_analytics_table(com.obvono.common.analytics.AnalyticsEvent).\n"
                            + " Expected:\n" + _infoVtAnalyticsTable + "\n"
                            + " Found:\n" + _existingVtAnalyticsTable);
                }
                return new ValidationResult(true, null);
            }
        }, "9c48c5a491aa228d1d8e3f36aaa468ae", "1db09a42daa8b85a418f3fb22597fccf");
        final Context _context = configuration.context;
        // A helper cannot be built without a context, so a configuration lacking one fails here
        // rather than later.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Neither the no-backup directory nor data loss on recovery.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker only reports changes to
        // vt_analytics_table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "vt_analytics_table");
    }

    @Override
    public void clearAllTables() {
        // Deleting on the main thread is refused before any database work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `vt_analytics_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, whether or not it succeeded, and
            // moves logged pages into the main file; VACUUM is issued only when write-ahead
            // logging is off, to shrink the file after the delete.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.isWriteAheadLoggingEnabled()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO needs no type converters from the builder, so its entry maps to an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(VTAnalyticsEventDAO.class, VTAnalyticsEventDAO_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations exist, so both the spec set and the migration list are empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = Arrays.asList();
        return _autoMigrations;
    }

    @Override
    public VTAnalyticsEventDAO getVtAnalyticsEventDAO() {
        // Double-checked lazy creation: the first caller builds the DAO under this object's lock,
        // and every later call returns that same instance without locking.
        if (_vTAnalyticsEventDAO != null) {
            return _vTAnalyticsEventDAO;
        } else {
            synchronized(this) {
                if(_vTAnalyticsEventDAO == null) {
                    _vTAnalyticsEventDAO = new VTAnalyticsEventDAO_Impl(this);
                }
                return _vTAnalyticsEventDAO;
            }
        }
    }
}
