/*
 * Reads the app's content from Firestore: banner image URLs, news articles, stories and a live
 * poll, and increments article view counts. Each one-shot fetch suspends on a collection query and
 * maps the documents into model objects, filling missing fields with defaults. A failed query
 * yields an empty list and a document that fails to map is dropped, so callers of the fetches
 * never receive an exception. The poll is exposed as a Flow fed by a snapshot listener that lives
 * until the collector stops.
 */
package com.seldevan.app

import kotlinx.coroutines.tasks.await
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose

class BBGRepository {
    /**
     * Single Firestore instance shared by every query and write below.
     */
    private val db = FirebaseFirestore.getInstance()

    suspend fun fetchBanners(): List<String> {
        return try {
            val snapshot = db.collection("banners").get().await()
            // Documents without a string imageUrl are left out rather than returned as blanks.
            snapshot.documents.mapNotNull { it.getString("imageUrl") }
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun fetchNews(): List<NewsArticle> {
        return try {
            val snapshot = db.collection("news").get().await()
            println("DEBUG_BBG: Snapshot size = ${snapshot.size()}")

            // Each document is mapped on its own, so one that throws becomes null and is skipped
            // while the rest still come back.
            snapshot.documents.mapNotNull { doc ->
                try {
                    // Absent fields become empty strings, a viewCount of 0 and the category "ALL";
                    // only videoId stays null when missing, and viewCount is narrowed from Long to
                    // Int.
                    NewsArticle(
                        id = doc.id,
                        title = doc.getString("title") ?: "",
                        summary = doc.getString("summary") ?: "",
                        imageUrl = doc.getString("imageUrl") ?: "",
                        videoId = doc.getString("videoId"),
                        videoLength = doc.getString("videoLength") ?: "",
                        viewCount = doc.getLong("viewCount")?.toInt() ?: 0,
                        category = doc.getString("category") ?: "ALL",
                        // Only numeric timestamps are read; other types fall back to 0
                        timestamp = if (doc.get("timestamp") is Long) doc.getLong("timestamp") ?: 0L else 0L
                    )
                } catch (e: Exception) {
                    println("DEBUG_BBG: Error mapping doc ${doc.id} -> ${e.message}")
                    null
                }
            }
        } catch (e: Exception) {
            println("DEBUG_BBG: Fetch error -> ${e.message}")
            emptyList()
        }
    }

    suspend fun fetchStories(): List<StoryItem> {
        return try {
            val snapshot = db.collection("stories").get().await()
            println("DEBUG_BBG: Stories Snapshot size = ${snapshot.size()}")

            snapshot.documents.mapNotNull { doc ->
                try {
                    // isSeen is not read from the document, so every fetched story starts unseen.
                    StoryItem(
                        id = doc.id,
                        title = doc.getString("title") ?: "",
                        text = doc.getString("text") ?: "",
                        imageUrl = doc.getString("imageUrl") ?: "",
                        timestamp = doc.getLong("timestamp") ?: 0L,
                        isSeen = false,
                        isRedeem = doc.getBoolean("isRedeem") ?: false,
                        redeemCode = doc.getString("redeemCode") ?: ""
                    )
                } catch (e: Exception) {
                    println("DEBUG_BBG: Story mapping error -> ${e.message}")
                    null
                }
            }
        } catch (e: Exception) {
            println("DEBUG_BBG: Story fetch error -> ${e.message}")
            emptyList()
        }
    }

    /**
     * Cold flow: the listener is registered when collection starts, and each change to the
     * document emits a freshly built PollItem.
     */
    fun getLivePoll(): Flow<PollItem?> = callbackFlow {
        val listener = db.collection("polls").document("live_poll")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                
                // A missing or deleted poll document emits null so collectors can hide the poll;
                // listener errors emit nothing and leave the flow open.
                if (snapshot == null || !snapshot.exists()) {
                    trySend(null)
                    return@addSnapshotListener
                }

                // If the snapshot carries no data, nothing is emitted for that change.
                snapshot.data?.let { data ->
                    val id = data["id"] as? String ?: "live_poll"
                    val question = data["question"] as? String ?: ""
                    // Options are stringified, and the votes below are shaped around them: for
                    // options [A, B, C], a map {"0": 5, "2": 1} gives [5, 0, 1]; a list is taken
                    // at its own length with non-numbers as 0; any other value gives [0, 0, 0].
                    val options = (data["options"] as? List<*>)?.map { it.toString() } ?: emptyList()
                    
                    // Handle both List<Int> and Map<String, Int> from Firestore
                    val votes = when (val votesData = data["votes"]) {
                        is List<*> -> votesData.map { (it as? Number)?.toInt() ?: 0 }.toMutableList()
                        is Map<*, *> -> {
                            // If it's a map, we need to map it to a 0..options.size-1 list
                            (0 until options.size).map { index ->
                                (votesData[index.toString()] as? Number)?.toInt() ?: 0
                            }.toMutableList()
                        }
                        else -> MutableList(options.size) { 0 }
                    }

                    val poll = PollItem(
                        id = id,
                        question = question,
                        options = options,
                        votes = votes
                    )
                    // trySend is used because the listener callback cannot suspend; its result is
                    // not checked.
                    trySend(poll)
                }
            }
        // Removes the Firestore listener when the collector cancels, so no callbacks outlive the
        // flow.
        awaitClose { listener.remove() }
    }

    fun updateViewCount(newsId: String) {
        // An empty id is not a valid document path, so it is rejected before the reference is
        // built.
        if (newsId.isEmpty()) return
        // The increment is applied atomically on the server, so concurrent views are not lost; the
        // write is not awaited and any failure is not reported.
        db.collection("news").document(newsId)
            .update("viewCount", FieldValue.increment(1))
    }
}
