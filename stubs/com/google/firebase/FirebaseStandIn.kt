// Stand-in only (no such class in Firebase): the local replacements of Firestore and FirebaseAuth keep
// their state for the life of the process. The host (host/) and the tests call reset() to start again
// from the settings: the system properties firestore.data and firebase.auth.user (README).
package com.google.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

object FirebaseStandIn {
    @JvmStatic fun reset() {
        FirebaseFirestore.reset()
        FirebaseAuth.reset()
    }
}
