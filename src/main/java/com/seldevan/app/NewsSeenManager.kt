/*
 * Remembers which news items the user has seen in a SharedPreferences string set whose entries
 * have the form id:timestamp. markAsSeen replaces any earlier entry for the id with a fresh
 * timestamp and then occasionally prunes old entries. getSeenNews returns only ids seen within the
 * last 14 days.
 */
package com.seldevan.app

import android.content.Context
import android.content.SharedPreferences

object NewsSeenManager {
    private const val PREF_NAME = "BBG_News_Seen_Prefs"
    private const val KEY_SEEN = "seen_news_ids"
    private const val KEY_LAST_CLEANUP = "last_cleanup_time"
    /**
     * Both intervals are 14 days, or 1,209,600,000 ms, and the cleanup filter reuses this interval
     * as its age limit.
     */
    private const val CLEANUP_INTERVAL_MS = 14L * 24L * 60L * 60L * 1000L
    private const val ID_EXPIRY_MS = 14L * 24L * 60L * 60L * 1000L

    fun getSeenNews(context: Context): Set<String> {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val rawSet = prefs.getStringSet(KEY_SEEN, emptySet()) ?: emptySet()
        val now = System.currentTimeMillis()

        // Entries with no timestamp part or an unparsable one are dropped; for example, abc:1000
        // is kept only while now minus 1000 is under 14 days.
        val validEntries = rawSet.filter { entry ->
            val parts = entry.split(":")
            if (parts.size < 2) return@filter false
            val ts = parts[1].toLongOrNull() ?: return@filter false
            (now - ts) < ID_EXPIRY_MS
        }.toSet()

        return validEntries.map { it.split(":")[0] }.toSet()
    }

    fun markAsSeen(context: Context, newsId: String) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The set is copied into a new mutable set because the set returned by SharedPreferences
        // must not be changed in place.
        val rawSet = prefs.getStringSet(KEY_SEEN, mutableSetOf())?.toMutableSet() ?: mutableSetOf()
        
        val entry = "$newsId:${System.currentTimeMillis()}"
        
        val iterator = rawSet.iterator()
        while (iterator.hasNext()) {
            if (isSameNewsId(newsId, iterator.next())) {
                iterator.remove()
            }
        }
        
        rawSet.add(entry)
        prefs.edit().putStringSet(KEY_SEEN, rawSet).apply()
        cleanupIfNeeded(context, prefs)
    }

    private fun cleanupIfNeeded(context: Context, prefs: android.content.SharedPreferences) {
        val now = System.currentTimeMillis()
        val lastCleanup = prefs.getLong(KEY_LAST_CLEANUP, 0)
        
        // lastCleanup defaults to 0, so the first call prunes.
        if (now - lastCleanup < CLEANUP_INTERVAL_MS) return

        val rawSet = prefs.getStringSet(KEY_SEEN, emptySet()) ?: return
        val cleanedSet = rawSet.filter { entry ->
            val parts = entry.split(":")
            if (parts.size < 2) return@filter false
            val ts = parts[1].toLongOrNull() ?: return@filter false
            (now - ts) < CLEANUP_INTERVAL_MS
        }.toSet()

        prefs.edit()
            .putStringSet(KEY_SEEN, cleanedSet)
            .putLong(KEY_LAST_CLEANUP, now)
            .apply()
    }

    /**
     * The trailing colon keeps id ab from matching an entry for abc.
     */
    private fun isSameNewsId(newsId: String, entry: String): Boolean {
        return entry.startsWith("$newsId:")
    }
}
