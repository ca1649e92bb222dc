/*
 * Holds the state of the signed-in home and the Firestore and Room work behind it. Firestore
 * snapshot listeners write raw documents or mapped lists into private MutableStateFlows that are
 * exposed read-only, and every registration goes into one list that onCleared removes. Joining a
 * slot runs in one Firestore transaction over the match document, its Holds and Participants, and
 * the user's document; poll votes and withdrawals also use transactions. Room tables hold
 * notifications, HUDs, hidden places and skill combos, and the sync functions fill them
 * incrementally by timestamp. Properties and init blocks run in textual order at construction, so
 * each listener starts only after the flows it writes.
 */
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
    private val localDb = BBGDatabase.getDatabase(app)
    /**
     * This is read from FirebaseAuth on every use, so it is null while nobody is signed in, and
     * later calls see a user who signs in after construction; the init listeners and transactions
     * check it only once.
     */
    private val uid: String? get() = FirebaseAuth.getInstance().currentUser?.uid
    /**
     * Every snapshot registration the model owns, including those also kept in liveReads;
     * onCleared removes them all.
     */
    private val listeners = mutableListOf<ListenerRegistration>()

    /**
     * Any Number is accepted, so a Long or Double field works; toInt truncates, so 12.7 becomes
     * 12, and a missing or non-numeric field gives 0.
     */
    private fun Map<String, Any?>.int(key: String) = (this[key] as? Number)?.toInt() ?: 0
    private fun Map<String, Any?>.text(key: String) = this[key] as? String ?: ""
    /** One value read from a live document, as a StateFlow. */
    private fun <T> MutableStateFlow<Map<String, Any?>>.read(read: (Map<String, Any?>) -> T): StateFlow<T> =
        map(read).stateIn(viewModelScope, SharingStarted.Eagerly, read(emptyMap()))

    // ==== The signed-in user: GoogleUsers/{uid}, listened to live ====
    private val userDoc = MutableStateFlow<Map<String, Any?>>(emptyMap())

    /**
     * Each of these starts with the value read from an empty map, so 0 or the empty string, until
     * the first snapshot of the user's document arrives.
     */
    val userName = userDoc.read { it.text("name") }
    val userEmail = userDoc.read { it.text("email") }
    val userPlayerId = userDoc.read { it.text("playerId") }
    val userImage = userDoc.read { it.text("photoUrl") }
    val depositBalance = userDoc.read { it.int("deposit") }
    val winningBalance = userDoc.read { it.int("winnings") }
    val bonusBalance = userDoc.read { it.int("bonus") }
    /** The wallet's total: deposited + winnings + bonus. */
    val userBalance = userDoc.read { it.int("deposit") + it.int("winnings") + it.int("bonus") }
    val wonCount = userDoc.read { it.int("wins") }
    val playedCount = userDoc.read { it.int("played") }
    val totalEarnings = userDoc.read { it.int("earnings") }
    /** Days in a row the home was opened (StreakManager), counted once per opening of the home. */
    val streak: StateFlow<Int> = MutableStateFlow(StreakManager.checkAndIncrementStreak(app)).asStateFlow()

    /** Saves profile edits into the user's document (created with them if it is missing). */
    fun updateUserInFirestore(data: Map<String, Any>) {
        // Without a signed-in user, the edit is dropped with no message.
        val ref = db.collection("GoogleUsers").document(uid ?: return)
        // update fails when the document does not exist, and the fallback set with merge then
        // creates it or writes just these fields into it, keeping the others; the fallback runs on
        // any update failure.
        ref.update(data).addOnFailureListener { ref.set(data, SetOptions.merge()) }
    }
    // ==== end of the signed-in user ====

    // ==== App settings: the document settings/app, with these defaults when it or a field is missing ====
    private val settingsDoc = MutableStateFlow<Map<String, Any?>>(emptyMap())

    /**
     * as? Boolean falls back to the default both when the field is missing and when it holds
     * another type, so a string "false" still reads as the default.
     */
    val isLeaderboardEnabled = settingsDoc.read { it["isLeaderboardEnabled"] as? Boolean ?: true }
    val isAddCoinEnabled = settingsDoc.read { it["isAddCoinEnabled"] as? Boolean ?: true }
    val addCoinMessage = settingsDoc.read { it["addCoinMessage"] as? String ?: "Add coins is closed right now, try again later!" }
    val adminUpiId = settingsDoc.read { it["adminUpiId"] as? String ?: "zephyrpay@okicici" }
    val tickerText = settingsDoc.read { it.text("tickerText") }
    val isTickerActive = settingsDoc.read { it["isTickerActive"] as? Boolean ?: false }
    // ==== end of app settings ====

    /** Available or Lost, from the system's connectivity callbacks. */
    val networkStatus: StateFlow<NetworkObserver.Status> = NetworkObserver(app).observe().stateIn(
        viewModelScope, SharingStarted.Eagerly,
        if (isOnline(app)) NetworkObserver.Status.Available else NetworkObserver.Status.Lost
    )

    // ==== Home dashboard: banners, ticker, stories, live poll ====
    private val repository = BBGRepository()
    private val storyList = MutableStateFlow<List<StoryItem>>(emptyList())
    /**
     * Loaded once from the device's store at construction and refreshed only by markStorySeen.
     */
    private val seenStoryIds = MutableStateFlow(StorySeenManager.getSeenStories(app))

    /** The promo banners: the image of each document of `banners`. */
    val banners = MutableStateFlow<List<BannerModel>>(emptyList())
    /** The stories, each marked seen when this device viewed it (StorySeenManager). */
    val stories: StateFlow<List<StoryItem>> = kotlinx.coroutines.flow.combine(storyList, seenStoryIds) { list, seen ->
        list.map { it.copy(isSeen = it.id in seen) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /** polls/live_poll, listened to live; null while there is no such document. */
    val currentPoll: StateFlow<PollItem?> = repository.getLivePoll().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Banners and stories load one after the other in one coroutine, so the stories are set
        // only after the banner fetch returns.
        viewModelScope.launch {
            banners.value = repository.fetchBanners().map { BannerModel(imageUrl = it) }
            storyList.value = repository.fetchStories()
        }
    }

    /** Remembers that the story was viewed, and shows it as seen. */
    fun markStorySeen(storyId: String) {
        StorySeenManager.markAsSeen(getApplication(), storyId)
        // The set is read back from the store rather than edited in memory, so stories recombines
        // with exactly what was saved.
        seenStoryIds.value = StorySeenManager.getSeenStories(getApplication())
    }

    /** Counts a vote in polls/live_poll (votes kept as a list or as a map of index to count) and
     *  remembers it on this device. */
    fun voteInPoll(context: Context, pollId: String, optionIndex: Int) {
        // The vote is recorded on the device before, and apart from, the transaction, so the local
        // mark stays even if the server write fails.
        PollManager.markAsVoted(context, pollId, optionIndex)
        val ref = db.collection("polls").document("live_poll")
        // Firestore may run this block more than once when the document changes underneath it, so
        // the block reads and writes only through t.
        db.runTransaction { t ->
            when (val votes = t.get(ref).get("votes")) {
                is Map<*, *> -> t.update(ref, "votes.$optionIndex", FieldValue.increment(1))
                else -> {
                    // This is the list form of votes: each entry becomes a Long, non-numbers count
                    // as 0, and a missing votes field starts empty. For votes [3, 1] and
                    // optionIndex 3, the list is padded to [3, 1, 0, 0] and becomes [3, 1, 0, 1].
                    val counts = (votes as? List<*>)?.map { (it as? Number)?.toLong() ?: 0L }?.toMutableList() ?: mutableListOf()
                    while (counts.size <= optionIndex) counts += 0L
                    counts[optionIndex] += 1
                    t.update(ref, "votes", counts)
                }
            }
            // The transaction's result is unused, so the block returns null; the other
            // transactions below do the same.
            null
        }
    }

    // ==== end of home dashboard ====

    // ==== Tournaments and joining a match ====
    // Firestore: Tournaments/{id} (TournamentModel, plus "bookedSlots": the booked slot numbers),
    // Tournaments/{id}/Holds/{slot} {uid} while a user fills in the join sheet,
    // Tournaments/{id}/Participants/{uid} {inGameName, bbgId, slot, uid}; DiscoveryCategories (DiscoveryCategoryModel).
    private val _allTournaments = MutableStateFlow<List<TournamentModel>>(emptyList())
    val allTournaments: StateFlow<List<TournamentModel>> = _allTournaments.asStateFlow()
    private val _dynamicCategories = MutableStateFlow<List<DiscoveryCategoryModel>>(emptyList())
    /** The game categories, by priority. */
    val dynamicCategories: StateFlow<List<DiscoveryCategoryModel>> = _dynamicCategories.asStateFlow()
    private val _selectedCategory = MutableStateFlow("All")
    val selectedCategory: StateFlow<String> = _selectedCategory.asStateFlow()
    /**
     * Set by selectMatch and refreshed by the tournaments listener; it stays null until a match is
     * chosen.
     */
    private val _selectedMatch = MutableStateFlow<TournamentModel?>(null)
    val selectedMatch: StateFlow<TournamentModel?> = _selectedMatch.asStateFlow()
    private val _heldSlots = MutableStateFlow<Map<Int, String>>(emptyMap())
    /** Slot number -> uid of the user holding it. */
    val heldSlots: StateFlow<Map<Int, String>> = _heldSlots.asStateFlow()
    private val _bookedSlots = MutableStateFlow<Set<Int>>(emptySet())
    val bookedSlots: StateFlow<Set<Int>> = _bookedSlots.asStateFlow()
    /**
     * Both values come from the user's Participants document of the match last passed to
     * checkJoinStatus.
     */
    private val _isJoinedCurrentMatch = MutableStateFlow(false)
    val isJoinedCurrentMatch: StateFlow<Boolean> = _isJoinedCurrentMatch.asStateFlow()
    private val _joinedSlotNumber = MutableStateFlow<Int?>(null)
    val joinedSlotNumber: StateFlow<Int?> = _joinedSlotNumber.asStateFlow()

    fun updateCategory(category: String) { _selectedCategory.value = category }
    fun selectMatch(match: TournamentModel) { _selectedMatch.value = match }

    /**
     * Maps each key to the current registration of that kind, so holds, booked and joined each
     * follow one match at a time.
     */
    private val liveReads = mutableMapOf<String, ListenerRegistration>()
    /** One live read per key: a new one replaces the old. */
    private fun liveRead(key: String, registration: ListenerRegistration) {
        // put returns the registration it replaces, which is stopped and dropped from listeners so
        // it stops writing to the flows and onCleared does not remove it twice. Calling
        // listenToHolds for match B after match A leaves only B's holds listener running.
        liveReads.put(key, registration)?.let { it.remove(); listeners -= it }
        listeners += registration
    }
    private fun matchRef(matchId: String) = db.collection("Tournaments").document(matchId)
    private fun holdRef(matchId: String, slot: Int) = matchRef(matchId).collection("Holds").document(slot.toString())

    /** (Re)starts the live reads of the tournaments and categories; the list calls it whenever the network is back. */
    fun refreshData() {
        // On an error the snapshot is null, and the return keeps the previous list.
        liveRead("tournaments", db.collection("Tournaments").addSnapshotListener { snap, _ ->
            val list = snap?.documents?.mapNotNull { d -> d.toObject(TournamentModel::class.java)?.copy(id = d.id) } ?: return@addSnapshotListener
            _allTournaments.value = list
            // The selected match is swapped for its fresh copy with the same id, so the join
            // screen sees new slotsLeft and other fields; a match gone from the list stays
            // selected as it was.
            _selectedMatch.value = _selectedMatch.value?.let { m -> list.find { it.id == m.id } ?: m }
        })
        // Sorted by priority ascending, so priority 1 comes before priority 5.
        liveRead("categories", db.collection("DiscoveryCategories").addSnapshotListener { snap, _ ->
            _dynamicCategories.value = snap?.documents?.mapNotNull { d -> d.toObject(DiscoveryCategoryModel::class.java)?.copy(id = d.id) }
                ?.sortedBy { it.priority } ?: return@addSnapshotListener
        })
    }

    /**
     * A hold document with id "3" and uid A gives the entry 3 to A. Ids that are not numbers are
     * skipped, a missing uid becomes the empty string, and an error snapshot keeps the last map.
     */
    fun listenToHolds(matchId: String) = liveRead("holds", matchRef(matchId).collection("Holds").addSnapshotListener { snap, _ ->
        _heldSlots.value = snap?.documents?.mapNotNull { d -> d.id.toIntOrNull()?.let { it to (d.getString("uid") ?: "") } }?.toMap() ?: return@addSnapshotListener
    })

    /**
     * Unlike the other listeners, a null snapshot here clears the set, as does a missing or
     * non-list bookedSlots; non-numeric entries are dropped.
     */
    fun listenToBookedSlots(matchId: String) = liveRead("booked", matchRef(matchId).addSnapshotListener { snap, _ ->
        _bookedSlots.value = (snap?.get("bookedSlots") as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toInt() }.toSet()
    })

    fun checkJoinStatus(matchId: String) {
        // Without a signed-in user this returns early, so any earlier joined listener keeps
        // running.
        val id = uid ?: return
        // A missing participant document, or a null snapshot on error, sets joined to false and
        // the slot to null.
        liveRead("joined", matchRef(matchId).collection("Participants").document(id).addSnapshotListener { snap, _ ->
            _isJoinedCurrentMatch.value = snap?.exists() == true
            _joinedSlotNumber.value = snap?.getLong("slot")?.toInt()
        })
    }

    /** Holds the slot for this user unless someone else holds it; heldSlots shows whether it worked. */
    fun tryHoldSlot(matchId: String, slot: Int) {
        val id = uid ?: return
        val ref = holdRef(matchId, slot)
        // The read and the conditional write form one transaction, so two users racing for a free
        // slot cannot both set it: the loser's retry sees the winner's uid and writes nothing. A
        // slot this user already holds is left as it is.
        db.runTransaction { t ->
            if (t.get(ref).getString("uid") == null) t.set(ref, mapOf("uid" to id))
            null
        }
    }

    fun releaseSlotHold(matchId: String, slot: Int) {
        val ref = holdRef(matchId, slot)
        // Only this user's own hold is deleted, so releasing a slot someone else has taken leaves
        // their hold in place.
        db.runTransaction { t ->
            if (uid != null && t.get(ref).getString("uid") == uid) t.delete(ref)
            null
        }
    }

    /** Pays the entry fee (deposit first, then winnings, then bonus), books the slot and adds the player. */
    fun processMatchJoin(match: TournamentModel, playerNames: String, slotIndex: Int, context: Context, onSuccess: () -> Unit) {
        val id = uid ?: return
        val userRef = db.collection("GoogleUsers").document(id)
        val ref = matchRef(match.id)
        val hold = holdRef(match.id, slotIndex)
        // Every t.get comes before the first write, as Firestore transactions require; a read
        // added after the updates would make the transaction fail.
        db.runTransaction { t ->
            val user = t.get(userRef)
            val booked = (t.get(ref).get("bookedSlots") as? List<*>).orEmpty().any { (it as? Number)?.toInt() == slotIndex }
            // The slot counts as taken when it is in bookedSlots or held by another user; a hold
            // by this user, or no hold at all, lets the join go on.
            if (booked || t.get(hold).getString("uid").let { it != null && it != id }) {
                // Throwing inside the block aborts the transaction with nothing written, and the
                // message reaches the failure toast below.
                throw FirebaseFirestoreException("Slot #$slotIndex is already taken!", FirebaseFirestoreException.Code.ABORTED)
            }
            val fee = match.entryFee.toLong()
            val deposit = user.getLong("deposit") ?: 0L
            val winnings = user.getLong("winnings") ?: 0L
            val bonus = user.getLong("bonus") ?: 0L
            if (deposit + winnings + bonus < fee) {
                throw FirebaseFirestoreException("Not enough coins! Entry fee is $fee.", FirebaseFirestoreException.Code.ABORTED)
            }
            // For example, a fee of 50 with deposit 20, winnings 10 and bonus 40 takes 20 from
            // deposit, min(30, 10) = 10 from winnings and the remaining 20 from bonus, leaving 0,
            // 0 and 20. The total check above keeps the bonus part within bonus when all three
            // balances are non-negative.
            val fromDeposit = minOf(fee, deposit)
            val fromWinnings = minOf(fee - fromDeposit, winnings)
            // The three balances are written as new values, while coins drops by the whole fee
            // through an increment.
            t.update(userRef, mapOf(
                "deposit" to deposit - fromDeposit, "winnings" to winnings - fromWinnings,
                "bonus" to bonus - (fee - fromDeposit - fromWinnings), "coins" to FieldValue.increment(-fee)
            ))
            // arrayUnion adds slotIndex only if it is absent, and slotsLeft drops by one for each
            // successful join.
            t.update(ref, mapOf("slotsLeft" to FieldValue.increment(-1), "bookedSlots" to FieldValue.arrayUnion(slotIndex)))
            // The hold is deleted in the same transaction that books the slot, so no state ever
            // shows the slot both held and booked.
            t.delete(hold)
            // checkJoinStatus listens to this participant document, keyed by uid, so creating it
            // flips isJoinedCurrentMatch.
            t.set(ref.collection("Participants").document(id), mapOf(
                "inGameName" to playerNames, "bbgId" to (user.getString("playerId") ?: ""), "slot" to slotIndex, "uid" to id
            ))
            // Adds an auto-id row with a millisecond timestamp to the user's Activity;
            // transactions reads it back as a debit.
            t.set(userRef.collection("Activity").document(), hashMapOf(
                "title" to "Joined ${match.title}", "amount" to fee, "isDebit" to true, "timestamp" to System.currentTimeMillis()
            ))
            null
        }.addOnSuccessListener { onSuccess() }
            .addOnFailureListener { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
    }
    // ==== end of tournaments ====

    // ==== Wallet, add coins and withdrawal ====
    /** One row of the wallet's history (timestamp in millis). */
    data class WalletTransaction(val isDebit: Boolean, val title: String, val amount: Long, val timestamp: Long)

    /** The user's history, GoogleUsers/{uid}/Activity, newest first, listened to live. */
    val transactions: StateFlow<List<WalletTransaction>> = MutableStateFlow(emptyList<WalletTransaction>()).also { flow ->
        uid?.let { id ->
            listeners += db.collection("GoogleUsers").document(id).collection("Activity")
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .addSnapshotListener { snap, _ ->
                    flow.value = snap?.documents?.map { d ->
                        WalletTransaction(d.getBoolean("isDebit") ?: false, d.getString("title") ?: "", d.getLong("amount") ?: 0L, d.getLong("timestamp") ?: 0L)
                    } ?: emptyList()
                }
        }
    }

    /** Records the request for the admin in WithdrawRequests, takes the amount off the winnings (and coins)
     *  and adds a debit row to the history, in one transaction; a toast says so. */
    fun submitWithdrawRequest(context: Context, amount: Int, upiId: String) {
        val id = uid ?: return
        val userRef = db.collection("GoogleUsers").document(id)
        // The name and email are the current StateFlow values, so they are the empty string if the
        // user's document has not arrived yet.
        db.runTransaction { t ->
            t.set(db.collection("WithdrawRequests").document(), mapOf("userId" to id, "name" to userName.value, "email" to userEmail.value,
                "amount" to amount, "upiId" to upiId, "status" to "PENDING", "timestamp" to Timestamp.now()))
            // Both balances drop by the amount through server-side increments in the same
            // transaction as the request document.
            t.update(userRef, mapOf("winnings" to FieldValue.increment(-amount.toLong()), "coins" to FieldValue.increment(-amount.toLong())))
            t.set(userRef.collection("Activity").document(), mapOf("title" to "Withdraw to $upiId", "amount" to amount, "isDebit" to true, "timestamp" to System.currentTimeMillis()))
            null
        }.addOnSuccessListener { Toast.makeText(context, "Withdraw request of $amount sent!", Toast.LENGTH_SHORT).show() }
    }
    // ==== end of wallet ====

    // ==== Leaderboard ====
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
        // These are one-time reads, not listeners, so the lists and places change only when this
        // is called again.
        val users = db.collection("GoogleUsers")
        // The same queries run once for wins and once for coins, and each run writes its own pair
        // of flows.
        for ((field, top, rank) in listOf(Triple("wins", _topWins, _rankWins), Triple("coins", _topCoins, _rankCoins))) {
            // Each row keeps name, wins, coins, and photoUrl as image; a missing field stays null.
            users.orderBy(field, Query.Direction.DESCENDING).limit(50).get().addOnSuccessListener { snap ->
                top.value = snap.map { mapOf("name" to it.getString("name"), "wins" to it.getLong("wins"), "coins" to it.getLong("coins"), "image" to it.getString("photoUrl")) }
            }
            // Without a signed-in user, continue skips the place lookup for this field after its
            // top-50 query is already sent. The place counts users with strictly more: four users
            // above a score of 10 give place 5, and users tied at 10 share that place.
            users.document(uid ?: continue).get().addOnSuccessListener { me ->
                users.whereGreaterThan(field, me.getLong(field) ?: 0L).get().addOnSuccessListener { rank.value = it.size() + 1 }
            }
        }
    }
    // ==== end of leaderboard ====

    // ==== Profile and feedback ====
    val userPhone = userDoc.read { it.text("phone") }

    /** Sends a feedback, signed with the user's name, email and player id, to the admin's collection "Feedback". */
    fun sendFeedback(category: String, message: String, rating: Int) {
        // document() makes the auto id first, so the model can carry it as its own id.
        val ref = db.collection("Feedback").document()
        // The name, email and player id are the current flow values, so they are the empty string
        // before the user's document loads.
        ref.set(com.seldevan.esports.ui.profile.FeedbackModel(ref.id, userName.value, userEmail.value, userPlayerId.value, category, message, rating))
            .addOnSuccessListener { Toast.makeText(getApplication(), "Feedback sent! Shukriya bhai 🔥", Toast.LENGTH_SHORT).show() }
    }
    // ==== end of profile ====

    // ==== Notifications ====
    // Firestore "notifications" (fields of NotificationModel): the global ones and those whose targetEmail
    // is the user's, listened to live. Each one that updates_table does not hold yet goes in unread; the
    // stored ones keep their read state. Alerts older than a week are cleaned out and not fetched again.
    private val updatesDao = localDb.updatesDao()
    /**
     * The value is null until Room's first emission, so the code below can tell data that is not
     * loaded yet from an empty table.
     */
    private val storedUpdates = updatesDao.getAllUpdates()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Maps each notification id to the Update built from it, merged from both queries.
     */
    private val fetchedUpdates = MutableStateFlow<Map<String, Update>>(emptyMap())

    /** The stored alerts, newest first. */
    val notifications: StateFlow<List<NotificationModel>> = storedUpdates
        .map { list -> list.orEmpty().map { NotificationModel(it.id, it.title, it.description, it.timestamp) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /** The header bell's dot: a stored alert is unread. */
    val hasUnread: StateFlow<Boolean> = storedUpdates.map { list -> list.orEmpty().any { !it.isRead } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The Notifications screen shows the stored alerts: they count as read. */
    fun markNotificationsRead() {
        // This works on the list as it is at the moment of the call, so alerts inserted afterwards
        // stay unread.
        viewModelScope.launch { storedUpdates.value.orEmpty().filter { !it.isRead }.forEach { updatesDao.markAsRead(it.id) } }
    }

    init {
        // Seven days of 24 hours of 60 minutes in milliseconds, which is 604,800,000 ms back from
        // now.
        val since = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L
        viewModelScope.launch {
            // Old rows are removed before the combine below starts collecting.
            updatesDao.cleanOldUpdates(since)
            // Only fetched alerts whose id is not stored yet are inserted, so a stored alert keeps
            // its read flag. While stored is still null, nothing is inserted, because every
            // fetched alert would look new. The collect runs for the model's whole life.
            kotlinx.coroutines.flow.combine(storedUpdates, fetchedUpdates) { stored, fetched ->
                if (stored == null) emptyList() else fetched.values.filter { f -> stored.none { it.id == f.id } }
            }.collect { missing -> missing.forEach { updatesDao.insertUpdate(it) } }
        }
        // The timestamp filter covers the same week that cleanOldUpdates keeps, so cleaned alerts
        // are not fetched back.
        val recent = db.collection("notifications").whereGreaterThanOrEqualTo("timestamp", since)
        // The personal query is added only when the signed-in user has an email.
        val mine = FirebaseAuth.getInstance().currentUser?.email?.let { recent.whereEqualTo("targetEmail", it) }
        // Snapshots add to the map instead of replacing it, so alerts from both queries
        // accumulate. A duplicate id keeps the latest Update, and alerts deleted on the server
        // stay in the map.
        listOfNotNull(recent.whereEqualTo("isGlobal", true), mine).forEach { query ->
            listeners += query.addSnapshotListener { snap, _ ->
                fetchedUpdates.value += snap?.mapNotNull { doc ->
                    doc.toObject(NotificationModel::class.java)
                        ?.let { doc.id to Update(doc.id, if (it.isGlobal) "global" else "personal", it.title, it.message, it.timestamp) }
                }.orEmpty()
            }
        }
    }
    // ==== end of notifications ====

    // ==== Local database: HUDs, hidden places, skill combos ====
    // Each screen lists its table's rows at once; its sync then adds only the Firestore documents newer
    // than the newest stored row of that selection (the document id is the row id).
    private suspend fun newerThan(latest: Long?, query: Query) =
        (if (latest == null) query else query.whereGreaterThan("timestamp", latest)).get().await()

    /**
     * Each table is shown straight from Room; the sync functions below only insert rows, which
     * these flows then emit.
     */
    val allHuds: StateFlow<List<HudLayoutDetail>> = localDb.hudDao().getAllHudsLocal()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val allSpots: StateFlow<List<HP_SpotDetail>> = localDb.hiddenPlacesDao().getAllSpotsLocal()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val allCombos: StateFlow<List<SkillScreen_Combo>> = localDb.skillDao().getAllSkillsLocal()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Firestore "huds": fields of HudLayoutDetail. */
    suspend fun syncSpecificCategoryHuds(categoryId: String) {
        try {
            val latest = localDb.hudDao().getLatestTimestampForCategory(categoryId)
            // whereGreaterThan is strict, so a document with exactly the newest stored timestamp
            // is not fetched again; a null latest, for an empty selection, fetches the whole
            // selection.
            val huds = newerThan(latest, db.collection("huds").whereEqualTo("categoryId", categoryId))
                .mapNotNull { it.toObject(HudLayoutDetail::class.java)?.copy(id = it.id) }
            if (huds.isNotEmpty()) localDb.hudDao().insertHuds(huds)
        } catch (e: Exception) {
            // Any exception, from Room or Firestore, is logged and swallowed here, so the caller's
            // coroutine carries on.
            android.util.Log.e("MainViewModel", "HUD sync failed", e)
        }
    }

    /** Firestore "hidden_places": fields of HP_SpotDetail. */
    suspend fun syncMapSpecificSpots(mode: String, mapName: String) {
        try {
            // Mode and map name together are the key, so each map of each mode syncs from its own
            // newest timestamp.
            val latest = localDb.hiddenPlacesDao().getLatestTimestampForMap(mode, mapName)
            val spots = newerThan(latest, db.collection("hidden_places").whereEqualTo("mode", mode).whereEqualTo("mapName", mapName))
                .mapNotNull { it.toObject(HP_SpotDetail::class.java)?.copy(id = it.id) }
            if (spots.isNotEmpty()) localDb.hiddenPlacesDao().insertSpots(spots)
        } catch (e: Exception) {
            android.util.Log.e("MainViewModel", "Hidden places sync failed", e)
        }
    }

    /** Firestore "skill_combos": fields of SkillScreen_Combo, the skills as a list of {iconUrl, name, desc},
     *  which is stored as the JSON in skillsJson that the screen parses. */
    suspend fun syncSpecificCategorySkills(category: String) {
        try {
            val latest = localDb.skillDao().getLatestTimestampForCategory(category)
            // The skills are serialized with Gson into skillsJson, the form the screen parses; a
            // new Gson is made for each document.
            val combos = newerThan(latest, db.collection("skill_combos").whereEqualTo("category", category))
                .mapNotNull { doc -> doc.toObject(SkillScreen_Combo::class.java)?.let { it.copy(id = doc.id, skillsJson = com.google.gson.Gson().toJson(it.skills)) } }
            if (combos.isNotEmpty()) localDb.skillDao().insertSkills(combos)
        } catch (e: Exception) {
            android.util.Log.e("MainViewModel", "Skill combo sync failed", e)
        }
    }
    // ==== end of local database ====

    init {
        // Property initializers and init blocks run in textual order, so this last block starts
        // the user and settings listeners only after every flow and the listeners list exist.
        // Without a user at construction, userDoc stays empty for the model's life.
        uid?.let { id ->
            listeners += db.collection("GoogleUsers").document(id).addSnapshotListener { snap, _ -> userDoc.value = snap?.data ?: emptyMap() }
        }
        // A missing settings document gives an empty map, so every setting takes its default.
        listeners += db.collection("settings").document("app").addSnapshotListener { snap, _ -> settingsDoc.value = snap?.data ?: emptyMap() }
    }

    override fun onCleared() {
        // Stops every snapshot listener, including the liveRead ones; the flows keep their last
        // values.
        listeners.forEach { it.remove() }
    }
}
