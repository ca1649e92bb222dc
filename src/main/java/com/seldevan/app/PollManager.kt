/*
 * Saves the chosen option index for each poll in private preferences under voted_ plus the poll
 * id; getVotedIndex returns -1 when nothing is stored.
 */
package com.seldevan.app

import android.content.Context

object PollManager {
    private const val PREF_NAME = "BBG_Poll_Prefs"
    
    fun getVotedIndex(context: Context, pollId: String): Int {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getInt("voted_$pollId", -1)
    }
    
    fun markAsVoted(context: Context, pollId: String, optionIndex: Int) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit()
            .putInt("voted_$pollId", optionIndex)
            .apply()
    }
}
