/*
 * Reads and writes HUD layout rows in `hud_table` through Room. A single insertion adapter binds
 * ten columns per entity. `insertHuds` applies it to a whole list inside one transaction.
 * `getAllHudsLocal` exposes a flow that re-runs a newest-first select whenever the table is
 * written. `getLatestTimestampForCategory` returns the largest stored timestamp for one category
 * id, or null. The suspend methods return through CoroutinesRoom with the continuation they
 * receive.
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
public final class HudDao_Impl implements HudDao {
  private final RoomDatabase __db;

  // Built once in the constructor, so every call to `insertHuds` shares the same insert query and
  // binding logic.
  private final EntityInsertionAdapter<HudLayoutDetail> __insertionAdapterOfHudLayoutDetail;

  public HudDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHudLayoutDetail = new EntityInsertionAdapter<HudLayoutDetail>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a key constraint is overwritten rather than failing the insert,
        // so re-inserting fetched layouts updates them in place.
        return "INSERT OR REPLACE INTO `hud_table` (`id`,`title`,`subtitle`,`videoId`,`deviceSpec`,`tacticalTag`,`categoryId`,`categoryName`,`clawType`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HudLayoutDetail entity) {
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
        if (entity.getDeviceSpec() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceSpec());
        }
        if (entity.getTacticalTag() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTacticalTag());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategoryId());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCategoryName());
        }
        // `clawType` is an int widened to a long for binding; the read path narrows it back with
        // `getInt`.
        statement.bindLong(9, entity.getClawType());
        statement.bindLong(10, entity.getTimestamp());
      }
    };
  }

  // The passed list is inserted as one unit. An exception from any row skips
  // `setTransactionSuccessful`, so `endTransaction` undoes the rows already written in this call.
  @Override
  public Object insertHuds(final List<HudLayoutDetail> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHudLayoutDetail.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<HudLayoutDetail>> getAllHudsLocal() {
    // Newest-first ordering: rows with timestamps 300, 100 and 200 are emitted as 300, 200, 100.
    // Rows with equal timestamps have no defined relative order.
    final String _sql = "SELECT * FROM hud_table ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing `hud_table` as the observed table makes the flow emit a fresh list after every
    // committed write to it, including each `insertHuds` batch.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"hud_table"}, new Callable<List<HudLayoutDetail>>() {
      @Override
      public List<HudLayoutDetail> call() throws Exception {
        // Each emission opens a new cursor on the same acquired statement, and the finally block
        // closes it even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfDeviceSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSpec");
          final int _cursorIndexOfTacticalTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tacticalTag");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          // `getColumnIndexOrThrow` fails fast if the schema lacks a column, instead of returning
          // -1 and reading garbage.
          final int _cursorIndexOfClawType = CursorUtil.getColumnIndexOrThrow(_cursor, "clawType");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // An empty table produces an empty list; the loop simply never runs.
          final List<HudLayoutDetail> _result = new ArrayList<HudLayoutDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HudLayoutDetail _item;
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
            final String _tmpDeviceSpec;
            if (_cursor.isNull(_cursorIndexOfDeviceSpec)) {
              _tmpDeviceSpec = null;
            } else {
              _tmpDeviceSpec = _cursor.getString(_cursorIndexOfDeviceSpec);
            }
            final String _tmpTacticalTag;
            if (_cursor.isNull(_cursorIndexOfTacticalTag)) {
              _tmpTacticalTag = null;
            } else {
              _tmpTacticalTag = _cursor.getString(_cursorIndexOfTacticalTag);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final int _tmpClawType;
            // The two numeric columns are read without a null check, unlike the string columns.
            _tmpClawType = _cursor.getInt(_cursorIndexOfClawType);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new HudLayoutDetail(_tmpId,_tmpTitle,_tmpSubtitle,_tmpVideoId,_tmpDeviceSpec,_tmpTacticalTag,_tmpCategoryId,_tmpCategoryName,_tmpClawType,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives individual queries because the flow re-runs it, so it is returned
      // to Room's pool only when this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getLatestTimestampForCategory(final String categoryId,
      final Continuation<? super Long> continuation) {
    // The aggregate returns one row whose value is NULL when the category has no rows. Categories
    // with stored timestamps 40 and 90 give 90, and an unknown category gives null.
    final String _sql = "SELECT MAX(timestamp) FROM hud_table WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (categoryId == null) {
      // Binding NULL makes the comparison `categoryId = NULL`, which never matches, so a null id
      // yields a null result.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The `false` flag runs this read outside a transaction; the cancellation signal is handed to
    // Room alongside the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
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
          // A one-shot statement, released as soon as its single cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  // The entity declares no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
