// Stand-in for Cloud Firestore (see FirebaseFirestore.kt): a document by its path.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(internal val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> =
        try { firestore.checkAccess(path); Tasks.forResult(DocumentSnapshot(this, firestore.read(path))) } catch (e: Exception) { Tasks.forException(e) }

    fun set(data: Any): Task<Void?> = set(data, SetOptions.OVERWRITE)

    fun set(data: Any, options: SetOptions): Task<Void?> = done { firestore.checkAccess(path); firestore.write(path, asMap(data), options.merge) }

    fun update(data: Map<String, Any?>): Task<Void?> = done { firestore.checkAccess(path); firestore.update(path, data) }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void?> =
        update(pairs(field, value, moreFieldsAndValues))

    fun delete(): Task<Void?> = done { firestore.checkAccess(path); firestore.delete(path) }

    /**
     * Access is never checked here and the error argument is always null; Firestore passes a
     * refusal such as PERMISSION_DENIED to the listener.
     */
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.listen({ Pair(path, firestore.read(path)) }) { (_, data) -> listener.onEvent(DocumentSnapshot(this, data), null) }

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()

    internal companion object {
        // The write is done before the task is returned, so the task is already complete;
        // Firestore completes it later, once the server has acknowledged the write.
        fun done(block: () -> Unit): Task<Void?> =
            try { block(); Tasks.forResult(null) } catch (e: Exception) { Tasks.forException(e) }

        @Suppress("UNCHECKED_CAST")
        fun asMap(data: Any): Map<String, Any?> = when (data) {
            is Map<*, *> -> data as Map<String, Any?>
            else -> ClassMapper.toMap(data)
        }

        fun pairs(field: String, value: Any?, more: Array<out Any?>): Map<String, Any?> {
            require(more.size % 2 == 0) { "Fields and values must come in pairs" }
            val map = linkedMapOf(field to value)
            for (i in more.indices step 2) map[more[i] as String] = more[i + 1]
            return map
        }
    }
}
