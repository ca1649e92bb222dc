/*
 * Maps a Firestore news document onto a Kotlin object: every property has a default, giving the
 * class a no-argument constructor, and each getter and setter is tied to an explicit document
 * field name.
 */
package com.seldevan.app

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * Document fields with no matching property are skipped without a mapping warning.
 */
@IgnoreExtraProperties
data class NewsArticle(
    @get:PropertyName("id") @set:PropertyName("id") var id: String = "",
    @get:PropertyName("title") @set:PropertyName("title") var title: String = "",
    @get:PropertyName("summary") @set:PropertyName("summary") var summary: String = "",
    @get:PropertyName("imageUrl") @set:PropertyName("imageUrl") var imageUrl: String = "",
    @get:PropertyName("videoLength") @set:PropertyName("videoLength") var videoLength: String = "",
    @get:PropertyName("videoId") @set:PropertyName("videoId") var videoId: String? = null,
    @get:PropertyName("viewCount") @set:PropertyName("viewCount") var viewCount: Int = 0,
    @get:PropertyName("category") @set:PropertyName("category") var category: String = "ALL",
    @get:PropertyName("timestamp") @set:PropertyName("timestamp") var timestamp: Long = 0L
)
