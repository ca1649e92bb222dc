// Stand-in for Cloud Firestore (see FirebaseFirestore.kt): what reads and listeners hand back.
package com.google.firebase.firestore

import com.google.firebase.Timestamp

/**
 * Carries no snapshot metadata, unlike the real DocumentSnapshot.
 */
open class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {
    val id: String get() = reference.id
    // As the real getData() reads from Kotlin (Map<String, Object>): values that are null stay possible.
    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any>? get() = fields as Map<String, Any>?

    fun exists(): Boolean = fields != null

    fun get(field: String): Any? = fields?.let { Values.field(it, field) }?.takeIf { it !== Values.Missing }

    private inline fun <reified T> typed(field: String): T? = when (val v = get(field)) {
        null -> null
        is T -> v
        else -> throw RuntimeException("Field '$field' is not a ${T::class.java.name}")
    }

    fun getString(field: String): String? = typed(field)
    fun getBoolean(field: String): Boolean? = typed(field)
    fun getLong(field: String): Long? = typed<Number>(field)?.toLong()
    fun getTimestamp(field: String): Timestamp? = typed(field)

    fun <T> toObject(valueType: Class<T>): T? = fields?.let { ClassMapper.fromMap(it, valueType) }
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields)

/**
 * Offers no document changes, metadata or query, unlike the real QuerySnapshot.
 */
class QuerySnapshot internal constructor(private val docs: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = docs
    val isEmpty: Boolean get() = docs.isEmpty()
    fun size(): Int = docs.size
    override fun iterator(): Iterator<QueryDocumentSnapshot> = docs.iterator()
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}
