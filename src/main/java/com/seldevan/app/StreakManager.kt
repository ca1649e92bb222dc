package com.seldevan.app

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Streaks count calendar days in the device's default time zone. They rise at most once per day.
 */
object StreakManager {

    private const val PREF_NAME = "BBG_Streak_Prefs"
    private const val KEY_LAST_DATE = "last_login_date" // Stored as "yyyy-MM-dd"
    private const val KEY_STREAK = "current_streak"
    private const val KEY_LAST_REWARDED = "last_rewarded_streak"

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Returns the current streak count.
     */
    fun checkAndIncrementStreak(context: Context): Int {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val today = dateFormat.format(Date())
        val lastDateStr = prefs.getString(KEY_LAST_DATE, null)
        var currentStreak = prefs.getInt(KEY_STREAK, 0)

        if (lastDateStr == null) {
            // First time opening the app ever
            currentStreak = 1
        } else if (lastDateStr == today) {
            // Already opened today, do nothing
            return currentStreak
        } else {
            // Check if yesterday; an unparsable stored date counts as a missed day
            var daysDiff = 0L
            try {
                val lastDate = dateFormat.parse(lastDateStr)
                val todayDate = dateFormat.parse(today)
                // Both dates parse to local midnight, so diff is whole days except across DST. A
                // 23-hour gap is 82,800,000 / 86,400,000 ≈ 0.96, which rounds to 1.
                val diff = todayDate!!.time - lastDate!!.time
                // Round so that days of 23 or 25 hours (DST changes) still count as one day
                daysDiff = Math.round(diff / TimeUnit.DAYS.toMillis(1).toDouble())
            } catch (e: Exception) {
            }

            // Only a gap of exactly one day continues the streak. A stored date later than today
            // gives a negative gap and resets it.
            if (daysDiff == 1L) {
                // Opened yesterday -> Continue streak
                currentStreak++
            } else {
                // Missed a day or more -> Reset streak
                currentStreak = 1
            }
        }

        // Save updates
        prefs.edit()
            .putString(KEY_LAST_DATE, today)
            .putInt(KEY_STREAK, currentStreak)
            .apply()

        return currentStreak
    }

    /**
     * Returns 0 if no reward streak was ever saved.
     */
    fun getLastRewardedStreak(context: Context): Int {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getInt(KEY_LAST_REWARDED, 0)
    }

    fun saveLastRewardedStreak(context: Context, streak: Int) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit().putInt(KEY_LAST_REWARDED, streak).apply()
    }
}
