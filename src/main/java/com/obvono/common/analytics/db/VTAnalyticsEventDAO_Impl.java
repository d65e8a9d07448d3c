/*
 * Implements the event DAO over vt_analytics_table with three suspend-style operations. insert and
 * deleteItemsByIds run their work in a write transaction through CoroutinesRoom. getLimit reads a
 * page of rows and maps each one to an AnalyticsEvent, and MapTypeConverter converts the params
 * column in both directions. All three operations share the database handed to the constructor.
 */
package com.obvono.common.analytics.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.obvono.common.analytics.AnalyticsEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VTAnalyticsEventDAO_Impl implements VTAnalyticsEventDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnalyticsEvent> __insertionAdapterOfAnalyticsEvent;

  public VTAnalyticsEventDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // One insertion adapter is built per DAO and reused for every insert; it compiles its SQL from
    // createQuery.
    this.__insertionAdapterOfAnalyticsEvent = new EntityInsertionAdapter<AnalyticsEvent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert whose eventId already exists fail instead of overwriting the
        // row.
        return "INSERT OR ABORT INTO `vt_analytics_table` (`eventId`,`eventName`,`params`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnalyticsEvent value) {
        // A null eventId is bound as NULL, which lets the AUTOINCREMENT key pick the next id.
        if (value.eventId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.eventId);
        }
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        String _tmp;
        // Params are stored as JSON text; a null map becomes an empty string.
        _tmp = MapTypeConverter.mapToString(value.getParams());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public Object insert(final AnalyticsEvent event, Continuation p1) {
    // The callable begins and ends its own transaction; if the insert throws, the transaction is
    // never marked successful, so the row is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnalyticsEvent.insert(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteItemsByIds(final List<Long> ids, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One placeholder is appended per id: for ids [3, 7] the SQL becomes DELETE FROM
        // vt_analytics_table WHERE eventId IN (?,?), with 3 bound to index 1 and 7 to index 2.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("DELETE FROM vt_analytics_table WHERE eventId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          // A null id is bound as NULL, which never equals any eventId, so it deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getLimit(final long limit, final long offset, Continuation p2) throws Exception {
    // No ORDER BY is given, so pages follow SQLite's row order; with limit 50 and offset 100, the
    // query skips 100 rows and returns up to the next 50.
    final String _sql = "SELECT * FROM vt_analytics_table LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final Callable<List<? extends AnalyticsEvent>> _callable = new Callable<List<? extends AnalyticsEvent>>() {
      @Override
      public List<? extends AnalyticsEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");;
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");;
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");;
          final List<AnalyticsEvent> _result = new ArrayList<AnalyticsEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AnalyticsEvent _item;
            final String _tmpEventName;
            if (_cursor.isNull(_cursorIndexOfEventName)) {
              _tmpEventName = null;
            } else {
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            }
            final Map<String, String> _tmpParams;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfParams)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfParams);
            }
            // Each row's params text is parsed back into a map by the converter.
            _tmpParams = MapTypeConverter.stringToMap(_tmp);
            _item = new AnalyticsEvent(_tmpEventName,_tmpParams);
            // eventId is set after construction because the constructor takes only the name and
            // the params.
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _item.eventId = null;
            } else {
              _item.eventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    };
    // inside an open transaction the query runs directly on the calling thread
    if (__db.isOpen() && __db.inTransaction()) {
      return _callable.call();
    }
    // Outside a transaction the read is handed to CoroutinesRoom with a cancellation signal, so
    // cancelling the coroutine can stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, p2);
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because MapTypeConverter is called statically rather than supplied to the
    // builder.
    return Collections.emptyList();
  }

  // These static accessors expose the database and insertion adapter of a given DAO instance.
  public static RoomDatabase getDb(VTAnalyticsEventDAO_Impl vTAnalyticsEventDAO_Impl) {
    return vTAnalyticsEventDAO_Impl.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapter(VTAnalyticsEventDAO_Impl vTAnalyticsEventDAO_Impl) {
    return vTAnalyticsEventDAO_Impl.__insertionAdapterOfAnalyticsEvent;
  }
}
