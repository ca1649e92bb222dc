// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served here): a small
// in-memory document database that does the real work for this app. Documents are stored by path
// (collection/doc/subcollection/doc...), reads see every earlier write, queries filter and sort with
// Firestore's comparison rules, and snapshot listeners hear every change that touches them, on the
// main thread. Its data comes from the JSON file that the system property "firestore.data" names
// (README); without one it starts empty.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID

class FirebaseFirestore private constructor() {
    internal val lock = Any()
    internal val docs = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val listeners = mutableListOf<Watch>()
    internal val denied = mutableSetOf<String>()
    private val main by lazy { Handler(Looper.getMainLooper()) }

    fun collection(path: String): CollectionReference = CollectionReference(this, checkPath(path, odd = true))

    fun <T> runTransaction(function: Transaction.Function<T>): Task<T> {
        val transaction = Transaction(this)
        return try {
            val result = synchronized(lock) {
                // The function runs once while holding the lock, so no other write can come
                // between its reads and writes; Firestore may run it several times when documents
                // change under it.
                val r = function.apply(transaction)
                transaction.writes.forEach { it() }
                r
            }
            notifyListeners()
            Tasks.forResult(result)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    /** As a security rule that refuses this document would: throws PERMISSION_DENIED. */
    internal fun checkAccess(path: String) {
        if (path in denied) throw FirebaseFirestoreException("Missing or insufficient permissions: $path", FirebaseFirestoreException.Code.PERMISSION_DENIED)
    }

    // ---- storage -------------------------------------------------------------------------------

    internal fun read(path: String): Map<String, Any?>? = synchronized(lock) { docs[path]?.let { deepCopy(it) } }

    internal fun write(path: String, data: Map<String, Any?>, merge: Boolean) {
        synchronized(lock) { writeLocked(path, data, merge) }
        notifyListeners()
    }

    internal fun writeLocked(path: String, data: Map<String, Any?>, merge: Boolean) {
        val old = docs[path]
        val target = if (merge && old != null) LinkedHashMap(old) else LinkedHashMap()
        // With merge, a map value here replaces the stored map whole; Firestore's merge goes into
        // nested maps and keeps their other fields.
        for ((k, v) in data) applyField(target, k, v, old)
        docs[path] = target
    }

    internal fun updateLocked(path: String, data: Map<String, Any?>) {
        val old = docs[path] ?: throw FirebaseFirestoreException(
            "No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
        val target = LinkedHashMap(old)
        for ((k, v) in data) applyField(target, k, v, old)
        docs[path] = target
    }

    internal fun update(path: String, data: Map<String, Any?>) {
        synchronized(lock) { updateLocked(path, data) }
        notifyListeners()
    }

    internal fun delete(path: String) {
        synchronized(lock) { docs.remove(path) }
        notifyListeners()
    }

    /** Sets one field, following dots into nested maps, and resolves FieldValue sentinels. */
    private fun applyField(target: MutableMap<String, Any?>, key: String, value: Any?, old: Map<String, Any?>?) {
        // Dots are split in every write here, set() included; in Firestore a dotted key is a
        // nested path only in update(), and in set() it names one field.
        val parts = key.split('.')
        var map = target
        for (p in parts.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            val next = (map[p] as? Map<String, Any?>)?.let { LinkedHashMap(it) } ?: LinkedHashMap()
            map[p] = next
            map = next
        }
        val last = parts.last()
        // A server timestamp takes the device clock at once here; Firestore sets it on the server,
        // and until then local snapshots read it as null by default.
        when (value) {
            is FieldValue.ServerTimestamp -> map[last] = Timestamp.now()
            is FieldValue.Increment -> {
                val current = map[last] as? Number
                map[last] = if (current is Long && value.by is Long) current + value.by
                    else if (current is Long || current is Double) current.toDouble() + value.by.toDouble()
                    else value.by
            }
            is FieldValue.ArrayUnion -> {
                val list = (map[last] as? List<*>)?.toMutableList() ?: mutableListOf()
                value.elements.map { Values.normalize(it) }.forEach { if (it !in list) list += it }
                map[last] = list
            }
            else -> map[last] = Values.normalize(value)
        }
    }

    internal fun queryLocked(query: Query): List<Pair<String, Map<String, Any?>>> =
        docs.entries.filter { parentOf(it.key) == query.collectionPath }
            .map { it.key to deepCopy(it.value) }
            .let { query.apply(it) }

    internal fun runQuery(query: Query): List<Pair<String, Map<String, Any?>>> = synchronized(lock) { queryLocked(query) }

    // ---- listeners -----------------------------------------------------------------------------

    private inner class Watch(val compute: () -> Any, val deliver: (Any) -> Unit) : ListenerRegistration {
        var last: Any? = null
        @Volatile var removed = false
        override fun remove() {
            removed = true
            synchronized(lock) { listeners.remove(this) }
        }
        fun check() {
            val now = compute()
            if (now == last) return
            last = now
            main.post { if (!removed) deliver(now) }
        }
    }

    internal fun <S : Any> listen(compute: () -> S, deliver: (S) -> Unit): ListenerRegistration {
        @Suppress("UNCHECKED_CAST")
        val watch = Watch(compute) { deliver(it as S) }
        synchronized(lock) { listeners += watch; watch.check() }
        return watch
    }

    private fun notifyListeners() = synchronized(lock) { listeners.toList().forEach { it.check() } }

    companion object {
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        fun getInstance(): FirebaseFirestore = synchronized(this) {
            instance ?: FirebaseFirestore().also { it.load(); instance = it }
        }

        /** Stand-in only: forgets every document and listener; the next getInstance() loads the data file again. */
        internal fun reset() = synchronized(this) {
            instance?.let { db -> synchronized(db.lock) { db.listeners.forEach { it.removed = true }; db.listeners.clear() } }
            instance = null
        }

        internal fun newId(): String = UUID.randomUUID().toString().replace("-", "").take(20)

        internal fun parentOf(path: String) = path.substringBeforeLast('/', "")

        private fun checkPath(path: String, odd: Boolean): String {
            val p = path.trim('/')
            val n = p.split('/').size
            if (p.isEmpty() || p.split('/').any { it.isEmpty() } || (n % 2 == 1) != odd) {
                throw IllegalArgumentException("Invalid ${if (odd) "collection" else "document"} path: $path")
            }
            return p
        }

        @Suppress("UNCHECKED_CAST")
        internal fun deepCopy(v: Map<String, Any?>): Map<String, Any?> = copyValue(v) as Map<String, Any?>

        private fun copyValue(v: Any?): Any? = when (v) {
            is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = copyValue(x) } }
            is List<*> -> v.map { copyValue(it) }
            else -> v
        }
    }

    // ---- the data file -------------------------------------------------------------------------

    /** {"GoogleUsers/uid1": {"name": "Asha", "coins": 50}, "GoogleUsers/uid1/Activity/a1": {...}};
     *  numbers without a point load as Long, others as Double, {"$timestamp": millis} as a Timestamp. */
    private fun load() {
        val file = System.getProperty("firestore.data")?.takeIf { it.isNotBlank() }?.let(::File) ?: return
        val root = JsonParser.parseString(file.readText()).asJsonObject
        for ((path, fields) in root.entrySet()) {
            @Suppress("UNCHECKED_CAST")
            docs[checkPath(path, odd = false)] = fromJson(fields) as MutableMap<String, Any?>
        }
    }

    private fun fromJson(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> e.asJsonObject.let { o ->
            if (o.size() == 1 && o.has("\$timestamp")) Timestamp(java.util.Date(o["\$timestamp"].asLong))
            else LinkedHashMap<String, Any?>().also { m -> o.entrySet().forEach { (k, v) -> m[k] = fromJson(v) } }
        }
        e.isJsonArray -> e.asJsonArray.map { fromJson(it) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asString.let { if (it.any { c -> c in ".eE" }) it.toDouble() else it.toLong() }
        else -> e.asString
    }
}
