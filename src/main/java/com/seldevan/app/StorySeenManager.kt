package com.seldevan.app

import android.content.Context
import android.content.SharedPreferences

object StorySeenManager {

    private const val PREF_NAME = "BBG_Story_Prefs"
    private const val KEY_SEEN = "seen_story_ids"
    private const val KEY_LAST_CLEANUP = "last_cleanup_time"

    // 1 Week in Milliseconds = 7 days * 24 hours * 60 mins * 60 secs * 1000 ms
    private const val ID_EXPIRY_MS = 7L * 24 * 60 * 60 * 1000
    private const val CLEANUP_INTERVAL_MS = 7L * 24 * 60 * 60 * 1000

    /**
     * Retrieves the set of seen story IDs.
     * Automatically filters out any IDs that are older than 1 week.
     */
    fun getSeenStories(context: Context): Set<String> {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val rawSet = prefs.getStringSet(KEY_SEEN, emptySet())?: emptySet()

        val currentTime = System.currentTimeMillis()

        // Filter: Keep entries that are NOT older than 1 week
        val validEntries = rawSet.filter { entry ->
            val parts = entry.split(":")
            // Entries without a parsable timestamp are treated as expired. An entry saved 8 days
            // ago is filtered out here.
            if (parts.size < 2) return@filter false
            val timestamp = parts[1].toLongOrNull() ?: return@filter false
            (currentTime - timestamp) < ID_EXPIRY_MS
        }

        // Return just the IDs (e.g., "story_123") without the timestamp
        return validEntries.map { it.split(":")[0] }.toSet()
    }

    /**
     * Marks a story as seen.
     * Saves the story ID along with the current timestamp.
     */
    fun markAsSeen(context: Context, storyId: String) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The set from getStringSet must not be modified, so it is copied before editing.
        val currentSet = prefs.getStringSet(KEY_SEEN, mutableSetOf())?.toMutableSet()?: mutableSetOf()

        // Stored as "id:millis", e.g. "abc:5000". An id containing ':' would be split wrongly on
        // read and the entry dropped.
        val newEntry = "$storyId:${System.currentTimeMillis()}"

        // Remove old entry for this ID if it exists (to update timestamp)
        currentSet.removeIf { it.startsWith("$storyId:") }
        currentSet.add(newEntry)

        // apply() updates the in-memory prefs at once, so cleanupIfNeeded below already sees the
        // new entry.
        prefs.edit().putStringSet(KEY_SEEN, currentSet).apply()

        // Trigger cleanup check
        cleanupIfNeeded(context, prefs)
    }

    /**
     * Cleanup: Physically removes expired entries from storage once a week.
     */
    private fun cleanupIfNeeded(context: Context, prefs: android.content.SharedPreferences) {
        val currentTime = System.currentTimeMillis()
        // With no stored cleanup time, the default 0 makes the first call always clean.
        val lastCleanup = prefs.getLong(KEY_LAST_CLEANUP, 0L)

        // Runs at most once per interval. Reads already filter expired ids, so this only stops
        // storage from growing.
        if ((currentTime - lastCleanup) >= CLEANUP_INTERVAL_MS) {
            val rawSet = prefs.getStringSet(KEY_SEEN, emptySet()) ?: return

            val cleanedSet = rawSet.filter { entry ->
                val parts = entry.split(":")
                if (parts.size < 2) return@filter false
                val timestamp = parts[1].toLongOrNull() ?: return@filter false
                (currentTime - timestamp) < ID_EXPIRY_MS
            }.toSet()

            // Saving the filtered set also drops malformed entries for good.
            prefs.edit()
                .putStringSet(KEY_SEEN, cleanedSet)
                .putLong(KEY_LAST_CLEANUP, currentTime)
                .apply()
        }
    }
}
