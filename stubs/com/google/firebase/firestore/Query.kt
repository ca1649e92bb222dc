// Stand-in for Cloud Firestore (see FirebaseFirestore.kt): queries over one collection, built as the
// app builds them, and collection references.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun with(
        filter: ((Map<String, Any?>) -> Boolean)? = null,
        order: Pair<String, Direction>? = null,
        newLimit: Long? = limit,
    ) = Query(firestore, collectionPath, filters + listOfNotNull(filter), orders + listOfNotNull(order), newLimit)

    private fun range(field: String, value: Any?, test: (Int) -> Boolean): Query {
        val v = Values.normalize(value)
        return with(filter = { d ->
            val x = Values.field(d, field)
            x !== Values.Missing && Values.sameType(x, v) && test(Values.compare(x, v))
        })
    }

    fun whereEqualTo(field: String, value: Any?): Query {
        val v = Values.normalize(value)
        return with(filter = { d -> Values.field(d, field).let { it !== Values.Missing && Values.equal(it, v) } })
    }

    fun whereGreaterThan(field: String, value: Any): Query = range(field, value) { it > 0 }
    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query = range(field, value) { it >= 0 }
    fun whereLessThan(field: String, value: Any): Query = range(field, value) { it < 0 }

    @JvmOverloads
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query = with(order = field to direction)

    /**
     * No check on the limit here, while the real query rejects a limit that is not positive.
     */
    fun limit(limit: Long): Query = with(newLimit = limit)

    /** Filters, then sorts by the orderBy fields (documents without such a field drop out) and the id. */
    internal fun apply(docs: List<Pair<String, Map<String, Any?>>>): List<Pair<String, Map<String, Any?>>> {
        var result = docs.filter { (_, d) -> filters.all { it(d) } && orders.all { Values.field(d, it.first) !== Values.Missing } }
        val comparator = Comparator<Pair<String, Map<String, Any?>>> { a, b ->
            for ((field, dir) in orders) {
                val c = Values.compare(Values.field(a.second, field), Values.field(b.second, field))
                if (c != 0) return@Comparator if (dir == Direction.ASCENDING) c else -c
            }
            a.first.compareTo(b.first)
        }
        result = result.sortedWith(comparator)
        return limit?.let { result.take(it.toInt()) } ?: result
    }

    private fun snapshot(rows: List<Pair<String, Map<String, Any?>>>) =
        QuerySnapshot(rows.map { (path, data) -> QueryDocumentSnapshot(DocumentReference(firestore, path), data) })

    /**
     * The task is already complete when returned; the real get finishes asynchronously.
     */
    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot(firestore.runQuery(this)))

    /**
     * The error argument is always null here, while a real listener may receive a
     * FirebaseFirestoreException.
     */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.listen({ firestore.queryLocked(this) }) { rows -> listener.onEvent(snapshot(rows), null) }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    fun document(): DocumentReference = document(FirebaseFirestore.newId())
    /**
     * Slashes are trimmed and nothing is checked, while the real call rejects paths that do not
     * name a document.
     */
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$collectionPath/${documentPath.trim('/')}")
}
