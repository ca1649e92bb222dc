package com.seldevan.app

/** One alert of updates_table (UpdatesDao); isRead turns true once the Notifications screen has shown it. */
data class Update(
    val id: String,
    val category: String,
    val title: String,
    val description: String,
    val timestamp: Long,
    val isRead: Boolean = false
)
