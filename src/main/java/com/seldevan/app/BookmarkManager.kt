/*
 * Keeps bookmarked article IDs as one string set in private shared preferences. Reads return that
 * set, and toggling flips one ID's membership and then writes the whole set back.
 */
package com.seldevan.app

import android.content.Context

object BookmarkManager {
    private const val PREF_NAME = "BBG_Bookmarks"
    private const val KEY_SAVED = "saved_articles_list"

    fun getSavedArticles(context: Context): Set<String> {
        val sharedPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Returns an empty set when nothing has been saved yet.
        return sharedPrefs.getStringSet(KEY_SAVED, emptySet()) ?: emptySet()
    }

    fun toggleBookmark(context: Context, articleId: String): Boolean {
        val sharedPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        
        // Copy the stored set; the instance returned by SharedPreferences must not be modified
        val currentSaved = sharedPrefs.getStringSet(KEY_SAVED, mutableSetOf())?.toMutableSet() ?: mutableSetOf()
        
        var isNowSaved: Boolean
        // A set holds each ID once, so toggling the same ID twice leaves it unsaved.
        if (currentSaved.contains(articleId)) {
            currentSaved.remove(articleId)
            isNowSaved = false
        } else {
            currentSaved.add(articleId)
            isNowSaved = true
        }
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new set when this returns.
        sharedPrefs.edit().putStringSet(KEY_SAVED, currentSaved).apply()
        return isNowSaved
    }
}
