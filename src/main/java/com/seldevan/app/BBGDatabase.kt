/*
 * Room builds the implementation of this abstract class. Callers reach every DAO through the
 * single instance that getDatabase returns.
 */
package com.seldevan.app

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The app's local store (schema version 8): BBGDatabase_Impl creates its five tables and hands out
 * their DAOs. getDatabase builds it once per app and returns that instance from then on.
 */
abstract class BBGDatabase : RoomDatabase() {
    abstract fun newsDao(): NewsDao
    abstract fun skillDao(): SkillDao
    abstract fun hiddenPlacesDao(): HiddenPlacesDao
    abstract fun hudDao(): HudDao
    abstract fun updatesDao(): UpdatesDao

    companion object {
        /**
         * Volatile, so a thread reading INSTANCE outside the lock sees an instance that another
         * thread stored.
         */
        @Volatile
        private var INSTANCE: BBGDatabase? = null

        fun getDatabase(context: Context): BBGDatabase = INSTANCE ?: synchronized(this) {
            // Checked again under the lock, so two threads that both saw null build only one
            // database. Using applicationContext keeps the instance from holding an activity.
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, BBGDatabase::class.java, "bbg_database")
                .build().also { INSTANCE = it }
        }
    }
}
