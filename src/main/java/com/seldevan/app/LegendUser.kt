/*
 * Leaderboard entry; score is text, and imageUrl and isMe default to empty and false.
 */
package com.seldevan.app

data class LegendUser(
    val rank: Int,
    val name: String,
    val score: String,
    val imageUrl: String = "",
    val isMe: Boolean = false
)
