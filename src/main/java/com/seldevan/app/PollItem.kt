/*
 * A poll with vote counts for each option, plus local vote state; -1 means no option is chosen.
 */
package com.seldevan.app

data class PollItem(
    val id: String = "",
    val question: String = "",
    val options: List<String> = emptyList(),
    val votes: MutableList<Int> = mutableListOf(),
    // UI states
    var hasVoted: Boolean = false,
    var selectedIndex: Int = -1
)
