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

/**
 * Room DAO over skills_table. Every read cursor is closed in finally, and each insertSkills call
 * runs in one transaction.
 */
public final class SkillDao_Impl implements SkillDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter __insertionAdapterOfSkillScreen_Combo;

   public SkillDao_Impl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfSkillScreen_Combo = new EntityInsertionAdapter(database) {
         @Override
         public void bind(o1.e_2 statement, Object entity) {
            bind(statement, (SkillScreen_Combo) entity);
         }

         @Override
         public String createQuery() {
            // The placeholder order fixes bind indexes 1 to 8 below, so a column change means
            // changing both together. OR REPLACE makes a row that conflicts on a unique key
            // overwrite the stored row instead of failing.
            return "INSERT OR REPLACE INTO `skills_table` (`id`,`title`,`subtitle`,`category`,`whyCombo`,`proTip`,`timestamp`,`skillsJson`) VALUES (?,?,?,?,?,?,?,?)";
         }

         public void bind(o1.e_2 statement, SkillScreen_Combo combo) {
            // Each nullable text field binds SQL NULL when absent, so the row is still written.
            if (combo.getId() == null) {
               statement.O(1);
            } else {
               statement.i(1, combo.getId());
            }

            if (combo.getTitle() == null) {
               statement.O(2);
            } else {
               statement.i(2, combo.getTitle());
            }

            if (combo.getSubtitle() == null) {
               statement.O(3);
            } else {
               statement.i(3, combo.getSubtitle());
            }

            if (combo.getCategory() == null) {
               statement.O(4);
            } else {
               statement.i(4, combo.getCategory());
            }

            if (combo.getWhyCombo() == null) {
               statement.O(5);
            } else {
               statement.i(5, combo.getWhyCombo());
            }

            if (combo.getProTip() == null) {
               statement.O(6);
            } else {
               statement.i(6, combo.getProTip());
            }

            // timestamp is bound without a null check, so every inserted row carries a numeric
            // timestamp.
            statement.y(7, combo.getTimestamp());
            if (combo.getSkillsJson() == null) {
               statement.O(8);
            } else {
               statement.i(8, combo.getSkillsJson());
            }

         }
      };
   }

   /**
    * No type converters are needed because every column maps to a String or a long.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public Flow getAllSkillsLocal() {
      // One query object serves every re-run of the Flow, so it is released only in finalize and
      // not after a call.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(0, "SELECT * FROM skills_table ORDER BY timestamp DESC");
      // The Flow re-queries whenever skills_table is invalidated, for example after insertSkills
      // writes.
      return CoroutinesRoom.a(this.__db, new String[]{"skills_table"}, new Callable<List<SkillScreen_Combo>>() {
         @Override
         public void finalize() {
            _statement.release();
         }

         public List<SkillScreen_Combo> call() throws Exception {
            Cursor cursor = androidx.compose.foundation.lazy.d_2.N(SkillDao_Impl.this.__db, _statement);
            ArrayList<SkillScreen_Combo> result;
            try {
               // Columns are looked up by name, so the column order of SELECT * does not matter.
               int idIndex = androidx.compose.foundation.interaction.i_2.F("id", cursor);
               int titleIndex = androidx.compose.foundation.interaction.i_2.F("title", cursor);
               int subtitleIndex = androidx.compose.foundation.interaction.i_2.F("subtitle", cursor);
               int categoryIndex = androidx.compose.foundation.interaction.i_2.F("category", cursor);
               int whyComboIndex = androidx.compose.foundation.interaction.i_2.F("whyCombo", cursor);
               int proTipIndex = androidx.compose.foundation.interaction.i_2.F("proTip", cursor);
               int timestampIndex = androidx.compose.foundation.interaction.i_2.F("timestamp", cursor);
               int skillsJsonIndex = androidx.compose.foundation.interaction.i_2.F("skillsJson", cursor);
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

   public Object getLatestTimestampForCategory(String category, Continuation continuation) {
      // MAX over zero matching rows still returns one row holding NULL, and that becomes a null
      // result.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(1, "SELECT MAX(timestamp) FROM skills_table WHERE category = ?");
      // A null category binds NULL. Because category = NULL never matches in SQL, the result is
      // then always null.
      if (category == null) {
         _statement.O(1);
      } else {
         _statement.i(1, category);
      }

      CancellationSignal cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.b(this.__db, cancellationSignal, new Callable<Long>() {
         public Long call() throws Exception {
            Cursor cursor = androidx.compose.foundation.lazy.d_2.N(SkillDao_Impl.this.__db, _statement);

            try {
               return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
            } finally {
               cursor.close();
               // This query runs only once, so its statement is released right after the cursor
               // closes.
               _statement.release();
            }
         }
      }, continuation);
   }

   public Object insertSkills(final List<SkillScreen_Combo> skills, Continuation continuation) {
      return CoroutinesRoom.c(this.__db, new Callable<M2.w_2>() {
         public M2.w_2 call() throws Exception {
            // All rows commit together. If insert throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the batch back. An empty list commits with nothing written.
            SkillDao_Impl.this.__db.beginTransaction();

            try {
               SkillDao_Impl.this.__insertionAdapterOfSkillScreen_Combo.insert(skills);
               SkillDao_Impl.this.__db.setTransactionSuccessful();
               return M2.w_2.a;
            } finally {
               SkillDao_Impl.this.__db.endTransaction();
            }
         }
      }, continuation);
   }
}
