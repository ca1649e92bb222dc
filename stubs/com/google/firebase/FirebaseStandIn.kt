// Stand-in only (no such class in Firebase): the local replacements of Firestore and FirebaseAuth keep
// their state for the life of the process. The host (host/) and the tests call reset() to start again
// from the settings: the system properties firestore.data and firebase.auth.user (README). deny() lets a
// test refuse one document, as Firestore's security rules or a lost connection would.
package com.google.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

object FirebaseStandIn {
    @JvmStatic fun reset() {
        FirebaseFirestore.reset()
        FirebaseAuth.reset()
    }

    /** Reads and writes of this document (path "collection/doc") fail with PERMISSION_DENIED until reset(). */
    @JvmStatic fun deny(path: String) {
        FirebaseFirestore.getInstance().denied += path
    }
}
