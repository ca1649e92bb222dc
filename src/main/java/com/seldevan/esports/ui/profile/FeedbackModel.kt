/*
 * Holds one feedback entry; unset fields take defaults, with timestamp set at creation in
 * milliseconds and status starting as NEW.
 */
package com.seldevan.esports.ui.profile

data class FeedbackModel(
    val id: String = "",
    val userName: String = "",
    val userEmail: String = "",
    val bbgId: String = "", 
    val category: String = "Suggestion",
    val message: String = "",
    val rating: Int = 5,
    val timestamp: Long = System.currentTimeMillis(),
    val status: String = "NEW"
)
