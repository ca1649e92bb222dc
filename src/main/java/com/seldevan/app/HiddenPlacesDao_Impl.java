/*
 * Reads and writes spot rows in `hidden_places_table` through Room. One reusable insertion adapter
 * binds each entity's eight fields to the insert statement. `insertSpots` runs that adapter inside
 * a single transaction. `getAllSpotsLocal` wraps a full-table select in a flow that Room
 * re-queries when the table changes, and `getLatestTimestampForMap` runs a one-shot MAX query. All
 * three go through CoroutinesRoom with the same database, so the suspend functions run off the
 * caller's thread.
 */
package com.seldevan.app;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HiddenPlacesDao_Impl implements HiddenPlacesDao {
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every insert call; it owns the compiled insert
  // statement.
  private final EntityInsertionAdapter<HP_SpotDetail> __insertionAdapterOfHP_SpotDetail;

  public HiddenPlacesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHP_SpotDetail = new EntityInsertionAdapter<HP_SpotDetail>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts on a key constraint replaces the stored row
        // instead of aborting the batch.
        return "INSERT OR REPLACE INTO `hidden_places_table` (`id`,`title`,`subtitle`,`videoId`,`coordinates`,`mapName`,`mode`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HP_SpotDetail entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubtitle());
        }
        if (entity.getVideoId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVideoId());
        }
        if (entity.getCoordinates() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCoordinates());
        }
        if (entity.getMapName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMapName());
        }
        if (entity.getMode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMode());
        }
        statement.bindLong(8, entity.getTimestamp());
      }
    };
  }

  // The `true` flag asks Room to treat the call as a transaction. The explicit begin and end below
  // place the whole list in one transaction, so either every row is written or none are.
  @Override
  public Object insertSpots(final List<HP_SpotDetail> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHP_SpotDetail.insert(list);
          // Only reached if `insert` did not throw; without it, `endTransaction` in the finally
          // block rolls the batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<HP_SpotDetail>> getAllSpotsLocal() {
    final String _sql = "SELECT * FROM hidden_places_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming `hidden_places_table` makes Room re-run the callable and emit a new list after any
    // write to that table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"hidden_places_table"}, new Callable<List<HP_SpotDetail>>() {
      @Override
      public List<HP_SpotDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. A missing column throws instead of
          // silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
          final int _cursorIndexOfMapName = CursorUtil.getColumnIndexOrThrow(_cursor, "mapName");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The list is pre-sized to the cursor's row count, so an empty table yields an empty
          // list rather than null.
          final List<HP_SpotDetail> _result = new ArrayList<HP_SpotDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HP_SpotDetail _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final String _tmpCoordinates;
            if (_cursor.isNull(_cursorIndexOfCoordinates)) {
              _tmpCoordinates = null;
            } else {
              _tmpCoordinates = _cursor.getString(_cursorIndexOfCoordinates);
            }
            final String _tmpMapName;
            if (_cursor.isNull(_cursorIndexOfMapName)) {
              _tmpMapName = null;
            } else {
              _tmpMapName = _cursor.getString(_cursorIndexOfMapName);
            }
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new HP_SpotDetail(_tmpId,_tmpTitle,_tmpSubtitle,_tmpVideoId,_tmpCoordinates,_tmpMapName,_tmpMode,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every emission, but the statement is kept, because the flow
          // reuses it on each re-query.
          _cursor.close();
        }
      }

      // Releases the shared statement only when this callable is finalized, since every flow
      // emission runs the same `_statement`.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getLatestTimestampForMap(final String mode, final String mapName,
      final Continuation<? super Long> continuation) {
    // MAX always yields exactly one row. Its value is NULL when no row matches, so with stored
    // timestamps 100 and 250 for the given mode and map the result is 250, and with none it is
    // null.
    final String _sql = "SELECT MAX(timestamp) FROM hidden_places_table WHERE mode = ? AND mapName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (mode == null) {
      // A null argument is bound as NULL, and `mode = NULL` is never true in SQL, so a null mode
      // or map always produces a null result.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, mode);
    }
    if (mapName == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, mapName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Covers the no-row case defensively; the aggregate normally returns one row, and a NULL
          // in column 0 is kept as a null Long rather than 0.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves a single query, so it is released here right after the cursor
          // closes, unlike the flow's statement.
          _statement.release();
        }
      }
    }, continuation);
  }

  // The entity needs no type converters, so Room receives an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
