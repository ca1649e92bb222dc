/*
 * Implements UpdatesDao on a Room database, keeping Update rows in updates_table. The constructor
 * prepares three reusable statements: an insert-or-replace adapter, a delete of rows older than a
 * given time, and an update that flags one row as read. Each of the three write methods runs on
 * Room's coroutine execution inside its own transaction and completes with Unit. getAllUpdates
 * returns a Flow that re-runs its SELECT whenever updates_table is invalidated and maps every row
 * back to an Update, newest first.
 */
package com.seldevan.app;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdatesDao_Impl implements UpdatesDao {
  // All statements and the adapter below are bound to this database, which also owns the
  // transactions.
  private final androidx.room.RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an Update whose id already exists replaces the stored row
  // instead of failing.
  private final androidx.room.EntityInsertionAdapter<Update> __insertionAdapterOfUpdate;

  // Compiled once and shared: acquire() hands out the statement and release() returns it, which is
  // why each caller releases in a finally.
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfCleanOldUpdates;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfMarkAsRead;

  public UpdatesDao_Impl(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdate = new androidx.room.EntityInsertionAdapter<Update>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 6 in bind(): id, category, title,
        // description, timestamp, isRead.
        return "INSERT OR REPLACE INTO `updates_table` (`id`,`category`,`title`,`description`,`timestamp`,`isRead`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Update entity) {
        // Each nullable string is checked, so a null is bound as SQL NULL instead of being passed
        // to bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategory());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        // The timestamp is a primitive long and is bound directly without a null check.
        statement.bindLong(5, entity.getTimestamp());
        final int _tmp;
        // isRead is stored as 1 or 0, and getAllUpdates reads any non-zero value back as true.
        _tmp = entity.isRead() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfCleanOldUpdates = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose timestamp is strictly below the bound value. With expiryTime 1000, a
        // row at 999 is deleted and a row at 1000 is kept.
        final String _query = "DELETE FROM updates_table WHERE timestamp < ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsRead = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting a constant 1 means repeating the call leaves the row unchanged, and an id that
        // matches no row changes nothing.
        final String _query = "UPDATE updates_table SET isRead = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertUpdate(final Update update, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    // The true argument marks the work as transactional for Room, and the caller suspends until
    // the Callable returns.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert does not throw, so the endTransaction
        // in finally commits on success and rolls back otherwise.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUpdate.insert(update);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object cleanOldUpdates(final long expiryTime,
      final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens, and the outer finally
        // returns it to the shared slot even if the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfCleanOldUpdates.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, expiryTime);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows returned here is discarded, so callers get only Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfCleanOldUpdates.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markAsRead(final String id, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL, and since id = NULL never matches in SQL, such a call
        // updates no rows.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkAsRead.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<Update>> getAllUpdates() {
    // Descending timestamp order puts the newest updates first.
    final String _sql = "SELECT * FROM updates_table ORDER BY timestamp DESC";
    // The query has no parameters, so it needs zero bind arguments, and the same query object is
    // reused each time the Flow re-runs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. The table name array tells Room which
    // invalidations re-run the Callable, so each write to updates_table emits a fresh list.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"updates_table"}, new Callable<List<Update>>() {
      @Override
      public List<Update> call() throws Exception {
        // The cursor is closed in finally, even if mapping a row throws.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, so the column order of SELECT *
          // does not matter, and a missing column throws.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIsRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          // Presizes the list to the row count of the cursor.
          final List<Update> _result = new ArrayList<Update>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Update _item;
            final String _tmpId;
            // A NULL string column stays null in the built Update, mirroring the null handling in
            // bind().
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // Any non-zero stored value counts as read, matching the 1 or 0 written on insert and
            // the 1 set by markAsRead.
            _tmpIsRead = _tmp != 0;
            _item = new Update(_tmpId,_tmpCategory,_tmpTitle,_tmpDescription,_tmpTimestamp,_tmpIsRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is finalized, because the Flow may
      // call call() any number of times while it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps straight to a String, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
