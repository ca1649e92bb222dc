package com.seldevan.app

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The state of the signed-in home: one for HomeMainActivity, shared by every screen it shows.
 * Screens read its StateFlows with collectAsState().
 */
class MainViewModel(app: Application) : AndroidViewModel(app) {
    private val db = FirebaseFirestore.getInstance()
    private val uid: String? get() = FirebaseAuth.getInstance().currentUser?.uid
    private val listeners = mutableListOf<ListenerRegistration>()

    private fun Map<String, Any?>.int(key: String) = (this[key] as? Number)?.toInt() ?: 0
    private fun Map<String, Any?>.text(key: String) = this[key] as? String ?: ""

    // ==== The signed-in user: GoogleUsers/{uid}, listened to live ====
    private val userDoc = MutableStateFlow<Map<String, Any?>>(emptyMap())
    private fun <T> fromUser(read: (Map<String, Any?>) -> T): StateFlow<T> =
        userDoc.map(read).stateIn(viewModelScope, SharingStarted.Eagerly, read(emptyMap()))

    val userName = fromUser { it.text("name") }
    val userEmail = fromUser { it.text("email") }
    val userPlayerId = fromUser { it.text("playerId") }
    val userImage = fromUser { it.text("photoUrl") }
    val depositBalance = fromUser { it.int("deposit") }
    val winningBalance = fromUser { it.int("winnings") }
    val bonusBalance = fromUser { it.int("bonus") }
    /** The wallet's total: deposited + winnings + bonus. */
    val userBalance = fromUser { it.int("deposit") + it.int("winnings") + it.int("bonus") }
    val wonCount = fromUser { it.int("wins") }
    val playedCount = fromUser { it.int("played") }
    val totalEarnings = fromUser { it.int("earnings") }
    /** Days in a row the home was opened (StreakManager), counted once per opening of the home. */
    val streak: StateFlow<Int> = MutableStateFlow(StreakManager.checkAndIncrementStreak(app)).asStateFlow()

    /** Saves profile edits into the user's document (created with them if it is missing). */
    fun updateUserInFirestore(data: Map<String, Any>) {
        val ref = db.collection("GoogleUsers").document(uid ?: return)
        ref.update(data).addOnFailureListener { ref.set(data, SetOptions.merge()) }
    }
    // ==== end of the signed-in user ====

    // ==== App settings: the document settings/app, with these defaults when it or a field is missing ====
    private val settingsDoc = MutableStateFlow<Map<String, Any?>>(emptyMap())
    private fun <T> fromSettings(read: (Map<String, Any?>) -> T): StateFlow<T> =
        settingsDoc.map(read).stateIn(viewModelScope, SharingStarted.Eagerly, read(emptyMap()))

    val isLeaderboardEnabled = fromSettings { it["isLeaderboardEnabled"] as? Boolean ?: true }
    val isAddCoinEnabled = fromSettings { it["isAddCoinEnabled"] as? Boolean ?: true }
    val addCoinMessage = fromSettings { it["addCoinMessage"] as? String ?: "Add coins is closed right now, try again later!" }
    val adminUpiId = fromSettings { it["adminUpiId"] as? String ?: "zephyrpay@okicici" }
    val tickerText = fromSettings { it.text("tickerText") }
    val isTickerActive = fromSettings { it["isTickerActive"] as? Boolean ?: false }
    // ==== end of app settings ====

    /** Available or Lost, from the system's connectivity callbacks. */
    val networkStatus: StateFlow<NetworkObserver.Status> = NetworkObserver(app).observe().stateIn(
        viewModelScope, SharingStarted.Eagerly,
        if (isOnline(app)) NetworkObserver.Status.Available else NetworkObserver.Status.Lost
    )

    // ==== Home dashboard: banners, ticker, stories, live poll (issue 6) ====
    /** Counts a vote in polls/live_poll (votes kept as a list or as a map of index to count) and
     *  remembers it on this device. */
    fun voteInPoll(context: Context, pollId: String, optionIndex: Int) {
        PollManager.markAsVoted(context, pollId, optionIndex)
        val ref = db.collection("polls").document("live_poll")
        db.runTransaction { t ->
            when (val votes = t.get(ref).get("votes")) {
                is Map<*, *> -> t.update(ref, "votes.$optionIndex", FieldValue.increment(1))
                else -> {
                    val counts = (votes as? List<*>)?.map { (it as? Number)?.toLong() ?: 0L }?.toMutableList() ?: mutableListOf()
                    while (counts.size <= optionIndex) counts += 0L
                    counts[optionIndex] += 1
                    t.update(ref, "votes", counts)
                }
            }
            null
        }
    }

    // ==== end of home dashboard ====

    // ==== Tournaments and joining a match (issue 7) ====

    // ==== end of tournaments ====

    // ==== Wallet, add coins and withdrawal (issue 8) ====

    // ==== end of wallet ====

    // ==== Leaderboard (issue 9) ====
    private val _topWins = MutableStateFlow<List<Map<String, Any?>>>(emptyList())
    private val _topCoins = MutableStateFlow<List<Map<String, Any?>>>(emptyList())
    private val _rankWins = MutableStateFlow(0)
    private val _rankCoins = MutableStateFlow(0)
    /** The top players by "wins" and by "coins", each a map of name, wins, coins and image (photoUrl). */
    val topWins = _topWins.asStateFlow()
    val topCoins = _topCoins.asStateFlow()
    /** The user's 1-based place by wins and by coins (one after all who have more); 0 until loaded. */
    val rankWins = _rankWins.asStateFlow()
    val rankCoins = _rankCoins.asStateFlow()

    /** Loads the top 50 of GoogleUsers by wins and by coins, and the user's place in each. */
    fun fetchLeaderboard() {
        val users = db.collection("GoogleUsers")
        for ((field, top, rank) in listOf(Triple("wins", _topWins, _rankWins), Triple("coins", _topCoins, _rankCoins))) {
            users.orderBy(field, Query.Direction.DESCENDING).limit(50).get().addOnSuccessListener { snap ->
                top.value = snap.map { mapOf("name" to it.getString("name"), "wins" to it.getLong("wins"), "coins" to it.getLong("coins"), "image" to it.getString("photoUrl")) }
            }
            users.document(uid ?: continue).get().addOnSuccessListener { me ->
                users.whereGreaterThan(field, me.getLong(field) ?: 0L).get().addOnSuccessListener { rank.value = it.size() + 1 }
            }
        }
    }
    // ==== end of leaderboard ====

    // ==== Profile and feedback (issue 10) ====
    val userPhone = fromUser { it.text("phone") }

    /** Sends a feedback, signed with the user's name, email and player id, to the admin's collection "Feedback". */
    fun sendFeedback(category: String, message: String, rating: Int) {
        val ref = db.collection("Feedback").document()
        ref.set(com.seldevan.esports.ui.profile.FeedbackModel(ref.id, userName.value, userEmail.value, userPlayerId.value, category, message, rating))
            .addOnSuccessListener { Toast.makeText(getApplication(), "Feedback sent! Shukriya bhai 🔥", Toast.LENGTH_SHORT).show() }
    }
    // ==== end of profile ====

    // ==== Notifications (issue 11) ====

    // ==== end of notifications ====

    // ==== Local database: HUDs, hidden places, skill combos (issue 12) ====

    // ==== end of local database ====

    init {
        uid?.let { id ->
            listeners += db.collection("GoogleUsers").document(id).addSnapshotListener { snap, _ -> userDoc.value = snap?.data ?: emptyMap() }
        }
        listeners += db.collection("settings").document("app").addSnapshotListener { snap, _ -> settingsDoc.value = snap?.data ?: emptyMap() }
    }

    override fun onCleared() {
        listeners.forEach { it.remove() }
    }
}
