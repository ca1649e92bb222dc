/*
 * Starts the live data a join screen needs for one tournament. It asks the view model to follow
 * holds, booked slots and join status, then opens a Firestore snapshot listener on that
 * tournament's participants. That listener keeps the shared player list in sync.
 */
package com.seldevan.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query

class JoinScreenListeners(
    private val viewModel: MainViewModel,
    private val matchState: State<TournamentModel?>,
    private val joinedPlayersList: MutableState<List<Map<String, Any>>>
) {

    /**
     * This is read anew on each use, so it follows whatever matchState holds when invoke runs. It
     * throws while the state is null, so invoke must only run once a match is loaded.
     */
    private val currentMatch: TournamentModel
        get() = matchState.value!!

    /** Returns the participants listener, which the caller removes when the screen leaves. */
    operator fun invoke(): ListenerRegistration {

        viewModel.listenToHolds(currentMatch.id)
        viewModel.listenToBookedSlots(currentMatch.id)
        viewModel.checkJoinStatus(currentMatch.id)

        // ✅ FIRST define query
        val query: Query = FirebaseFirestore.getInstance()
            .collection("Tournaments")
            .document(currentMatch.id)
            .collection("Participants")
            .orderBy("slot", Query.Direction.ASCENDING)

        // ✅ THEN start listener
        return query.addSnapshotListener { snapshot, _ ->

            snapshot?.let {

                // A null snapshot leaves the last list in place. Documents without data are
                // dropped, and the query's ascending slot order is kept.
                val list = it.documents.mapNotNull { doc ->
                    doc.data
                }

                // Assigning a whole new list is what makes Compose readers of this state
                // recompose.
                joinedPlayersList.value = list
            }
        }

    }
}
