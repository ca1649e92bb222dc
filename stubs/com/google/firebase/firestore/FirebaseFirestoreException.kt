// Stand-in for Cloud Firestore (see FirebaseFirestore.kt): the error a failed operation reports.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    /**
     * Holds only three of the real Firestore error codes.
     */
    enum class Code { NOT_FOUND, ABORTED, PERMISSION_DENIED }
}
