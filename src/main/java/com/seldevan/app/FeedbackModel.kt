/*
 * Every field has a default, so a no-argument constructor exists; timestamp takes the creation
 * time in epoch milliseconds and status starts as "NEW".
 */
package com.seldevan.app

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
