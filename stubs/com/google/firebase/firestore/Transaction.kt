// Stand-in for Cloud Firestore (see FirebaseFirestore.kt): a transaction reads the current state and
// its writes land together when its function returns, or not at all when it throws.
package com.google.firebase.firestore

class Transaction internal constructor(private val firestore: FirebaseFirestore) {
    internal val writes = mutableListOf<() -> Unit>()

    fun interface Function<TResult> {
        fun apply(transaction: Transaction): TResult
    }

    /**
     * Reads after a write are allowed here, while real Firestore transactions reject a read that
     * follows a write.
     */
    fun get(documentRef: DocumentReference): DocumentSnapshot = DocumentSnapshot(documentRef, firestore.read(documentRef.path))

    fun set(documentRef: DocumentReference, data: Any): Transaction = set(documentRef, data, SetOptions.OVERWRITE)

    fun set(documentRef: DocumentReference, data: Any, options: SetOptions): Transaction = apply {
        val map = DocumentReference.asMap(data)
        writes += { firestore.writeLocked(documentRef.path, map, options.merge) }
    }

    fun update(documentRef: DocumentReference, data: Map<String, Any?>): Transaction = apply {
        writes += { firestore.updateLocked(documentRef.path, data) }
    }

    fun delete(documentRef: DocumentReference): Transaction = apply {
        writes += { firestore.docs.remove(documentRef.path) }
    }

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?): Transaction =
        update(documentRef, DocumentReference.pairs(field, value, moreFieldsAndValues))
}
