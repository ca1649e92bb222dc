/*
 * Firestore notification record; the annotation stores the boolean under isGlobal rather than
 * under the name derived from its getter.
 */
package com.seldevan.app

import com.google.firebase.firestore.PropertyName

data class NotificationModel(
    val id: String = "",
    val title: String = "",
    val message: String = "",
    val timestamp: Long = 0,
    @get:PropertyName("isGlobal")
    val isGlobal: Boolean = true,
    val targetEmail: String = "",
    val targetTopic: String? = null
)
