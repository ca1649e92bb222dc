/*
 * Room implementation of NewsDao over news_table. Inserts go through one adapter that binds every
 * NewsArticle field in column order inside a transaction; getLatestTimestamp runs a one-off
 * aggregate query on the coroutine path; getAllNewsLocal returns a Flow that reruns its query and
 * rebuilds the article list whenever Room reports news_table changed. All three share the
 * RoomDatabase given to the constructor.
 */
package com.seldevan.app;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NewsDao_Impl implements NewsDao {
    private final androidx.room.RoomDatabase db;

    /**
     * Built once per DAO and reused by every insertNews call; it prepares createQuery's SQL and
     * fills it through bind for each entity.
     */
    private final androidx.room.EntityInsertionAdapter<NewsArticle> insertionAdapterOfNewsArticle;

    public NewsDao_Impl(androidx.room.RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfNewsArticle = new androidx.room.EntityInsertionAdapter<NewsArticle>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an article that clashes with an existing row on a unique key
                // overwrites it instead of failing the batch, so reinserting the same articles
                // refreshes them.
                return "INSERT OR REPLACE INTO `news_table` (`id`,`title`,`summary`,`imageUrl`,`videoLength`,`videoId`,`viewCount`,`category`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, NewsArticle entity) {
                // Placeholder positions 1 to 9 follow the column list above; each nullable text
                // field binds NULL when absent, so a missing value is stored as NULL.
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
                if (entity.getSummary() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSummary());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImageUrl());
                }
                if (entity.getVideoLength() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getVideoLength());
                }
                if (entity.getVideoId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getVideoId());
                }
                // viewCount and timestamp come from primitive getters, so they are bound directly
                // with no null branch.
                statement.bindLong(7, entity.getViewCount());
                if (entity.getCategory() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCategory());
                }
                statement.bindLong(9, entity.getTimestamp());
            }
        };
    }

    @Override
    public Object insertNews(final List<NewsArticle> news, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // The true flag asks Room to run the Callable on its transaction executor; the Unit it
        // returns resumes the continuation.
        return androidx.room.CoroutinesRoom.execute(this.db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // The explicit transaction makes the whole list land together: if insert throws
                // for any article, setTransactionSuccessful is skipped and endTransaction rolls
                // back the earlier rows too.
                NewsDao_Impl.this.db.beginTransaction();
                try {
                    NewsDao_Impl.this.insertionAdapterOfNewsArticle.insert(news);
                    NewsDao_Impl.this.db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    NewsDao_Impl.this.db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getLatestTimestamp(kotlin.coroutines.Continuation<? super Long> $completion) {
        // MAX over the table always yields exactly one row; on an empty table its value is NULL,
        // which the checks below turn into a null Long rather than 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(timestamp) FROM news_table", 0);
        // Passed to Room so cancelling the calling coroutine can cancel the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() {
                Long _result;
                final Cursor _cursor = androidx.room.util.DBUtil.query(NewsDao_Impl.this.db, _statement, false, null);
                try {
                    boolean hasValue;
                    // Worked case: an empty table gives one row with a NULL column, so hasValue is
                    // false and null is returned; rows stamped 100 and 250 give 250.
                    if (_cursor.moveToFirst()) {
                        hasValue = !_cursor.isNull(0);
                    } else {
                        hasValue = false;
                    }
                    if (hasValue) {
                        _result = Long.valueOf(_cursor.getLong(0));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Done in finally so the cursor is closed and the pooled statement handed back
                    // even when reading throws; the statement must not be used afterwards.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public kotlinx.coroutines.flow.Flow<List<NewsArticle>> getAllNewsLocal() {
        // Acquired once for the Flow's lifetime, not per run, because the Callable below reruns
        // against it on every emission; it is released only when that Callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM news_table ORDER BY timestamp DESC", 0);
        // Listing news_table makes Room rerun call and emit a fresh list each time that table is
        // written, such as after insertNews.
        return androidx.room.CoroutinesRoom.createFlow(this.db, false, new String[] { "news_table" }, new Callable<List<NewsArticle>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<NewsArticle> call() {
                String tmpCategory;
                long tmpTimestamp;
                final Cursor _cursor = androidx.room.util.DBUtil.query(NewsDao_Impl.this.db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run so reads do not depend on
                    // the order SELECT * returns; a missing column throws.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSummary = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
                    final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfVideoLength = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoLength");
                    final int _cursorIndexOfVideoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    final int _cursorIndexOfViewCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
                    final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    // Sized from the row count; rows arrive newest first because of ORDER BY
                    // timestamp DESC, and an empty table yields an empty list, not null.
                    final List<NewsArticle> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        final String tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        final String tmpSummary = _cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary);
                        final String tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                        final String tmpVideoLength = _cursor.isNull(_cursorIndexOfVideoLength) ? null : _cursor.getString(_cursorIndexOfVideoLength);
                        final String tmpVideoId = _cursor.isNull(_cursorIndexOfVideoId) ? null : _cursor.getString(_cursorIndexOfVideoId);
                        final int tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            tmpCategory = null;
                        } else {
                            tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _result.add(
                                new NewsArticle(
                                    tmpId,
                                    tmpTitle,
                                    tmpSummary,
                                    tmpImageUrl,
                                    tmpVideoLength,
                                    tmpVideoId,
                                    tmpViewCount,
                                    tmpCategory,
                                    tmpTimestamp
                                )
                        );
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays acquired for later
                    // reruns of the Flow.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * No type converters are listed; every column maps to a string, int or long directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }
}
