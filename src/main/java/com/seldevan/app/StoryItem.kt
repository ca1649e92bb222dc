/*
 * Holds one story mapped to and from a Firestore document, with five fields bound to fixed
 * property names and the rest holding seen state and redeem details.
 */
package com.seldevan.app

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * Document fields with no matching property are skipped rather than failing the mapping, and
 * defaults on every parameter supply a no-argument constructor.
 */
@IgnoreExtraProperties
data class StoryItem(
    @get:PropertyName("id") @set:PropertyName("id") var id: String = "",
    @get:PropertyName("title") @set:PropertyName("title") var title: String = "",
    @get:PropertyName("text") @set:PropertyName("text") var text: String = "",
    @get:PropertyName("imageUrl") @set:PropertyName("imageUrl") var imageUrl: String = "",
    @get:PropertyName("timestamp") @set:PropertyName("timestamp") var timestamp: Long = 0,

    var isSeen: Boolean = false,
    // Fields for redeem stories
    val isRedeem: Boolean = false,
    val redeemCode: String = "",
    val unlockTime: Long = 0L,
    val expirationTime: Long = 0L,
)
