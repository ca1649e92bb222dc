/*
 * Provides Room data access for skills_table, built on a RoomDatabase passed in at construction.
 * Writes go through one insertion adapter that binds each SkillScreen_Combo to an INSERT OR
 * REPLACE statement. Reads build SQL statements, run them through Room's coroutine helpers and map
 * cursor rows back to combos. The list read is a Flow that reruns whenever skills_table changes,
 * while the timestamp lookup and the insert are one-shot suspending calls that complete through
 * the given continuation.
 */
package com.seldevan.app;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SkillDao_Impl implements SkillDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<SkillScreen_Combo> __insertionAdapterOfSkillScreen_Combo;

   public SkillDao_Impl(RoomDatabase database) {
      this.__db = database;
      // Created once and reused for every insert. Its SQL has eight placeholders, and their order
      // must match the bind indices used below.
      this.__insertionAdapterOfSkillScreen_Combo = new EntityInsertionAdapter<SkillScreen_Combo>(database) {
         @Override
         public String createQuery() {
            // With OR REPLACE, a row that clashes with an existing one on a unique key overwrites
            // it instead of failing the insert.
            return "INSERT OR REPLACE INTO `skills_table` (`id`,`title`,`subtitle`,`category`,`whyCombo`,`proTip`,`timestamp`,`skillsJson`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, SkillScreen_Combo combo) {
            if (combo.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, combo.getId());
            }

            if (combo.getTitle() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, combo.getTitle());
            }

            if (combo.getSubtitle() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, combo.getSubtitle());
            }

            if (combo.getCategory() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, combo.getCategory());
            }

            if (combo.getWhyCombo() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, combo.getWhyCombo());
            }

            if (combo.getProTip() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, combo.getProTip());
            }

            // Bound with no null check, since bindLong takes a primitive long.
            statement.bindLong(7, combo.getTimestamp());
            if (combo.getSkillsJson() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, combo.getSkillsJson());
            }

         }
      };
   }

   /**
    * Empty because every column maps directly to a String or a long, so no type converters are
    * needed.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public Flow<List<SkillScreen_Combo>> getAllSkillsLocal() {
      // Sorts newest first, so a combo with timestamp 200 comes before one with 100. The query has
      // no placeholders, hence the argument 0.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM skills_table ORDER BY timestamp DESC", 0);
      // Watches skills_table and reruns call() after each change to it, so collectors receive a
      // fresh list after every insertSkills.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"skills_table"}, new Callable<List<SkillScreen_Combo>>() {
         @Override
         public void finalize() {
            _statement.release();
         }

         public List<SkillScreen_Combo> call() throws Exception {
            Cursor cursor = androidx.room.util.DBUtil.query(SkillDao_Impl.this.__db, _statement, false, null);
            ArrayList<SkillScreen_Combo> result;
            try {
               // Column positions are looked up by name once per run; a missing column throws
               // instead of reading the wrong data.
               int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int subtitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
               int categoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
               int whyComboIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "whyCombo");
               int proTipIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "proTip");
               int timestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int skillsJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "skillsJson");
               // Sized from the row count; an empty table yields an empty list, not null.
               result = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  SkillScreen_Combo combo = new SkillScreen_Combo();
                  combo.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                  combo.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                  combo.setSubtitle(cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex));
                  combo.setCategory(cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex));
                  combo.setWhyCombo(cursor.isNull(whyComboIndex) ? null : cursor.getString(whyComboIndex));
                  combo.setProTip(cursor.isNull(proTipIndex) ? null : cursor.getString(proTipIndex));
                  combo.setTimestamp(cursor.getLong(timestampIndex));
                  combo.setSkillsJson(cursor.isNull(skillsJsonIndex) ? null : cursor.getString(skillsJsonIndex));
                  result.add(combo);
               }
            } finally {
               cursor.close();
            }

            return result;
         }
      });
   }

   public Object getLatestTimestampForCategory(String category, Continuation<? super Long> continuation) {
      // Over no matching rows, MAX still returns one row holding NULL, which the code below turns
      // into a null Long.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(timestamp) FROM skills_table WHERE category = ?", 1);
      // A null category binds NULL, and category = NULL is never true in SQL, so the result is
      // then null as well.
      if (category == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, category);
      }

      // Lets Room cancel the running query if the calling coroutine is cancelled.
      CancellationSignal cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Long>() {
         public Long call() throws Exception {
            Cursor cursor = androidx.room.util.DBUtil.query(SkillDao_Impl.this.__db, _statement, false, null);

            try {
               // For example, rows in one category with timestamps 100 and 250 give 250, and no
               // rows give null.
               return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
            } finally {
               cursor.close();
               // Released right after this single run, unlike the flow query, because nothing
               // reuses this statement.
               _statement.release();
            }
         }
      }, continuation);
   }

   public Object insertSkills(final List<SkillScreen_Combo> skills, Continuation<? super kotlin.Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
         public kotlin.Unit call() throws Exception {
            SkillDao_Impl.this.__db.beginTransaction();

            try {
               SkillDao_Impl.this.__insertionAdapterOfSkillScreen_Combo.insert(skills);
               // Marks the transaction to commit. If insert throws, this line is skipped and
               // endTransaction rolls back every row, so a failed batch inserts none of them.
               SkillDao_Impl.this.__db.setTransactionSuccessful();
               return kotlin.Unit.INSTANCE;
            } finally {
               SkillDao_Impl.this.__db.endTransaction();
            }
         }
      }, continuation);
   }
}
