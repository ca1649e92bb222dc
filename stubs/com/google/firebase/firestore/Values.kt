// Stand-in for Cloud Firestore (see FirebaseFirestore.kt): how values are stored and compared.
// Numbers are stored as Long or Double; ordering follows Firestore's type order
// (null < boolean < number < timestamp < string < array < map), and range filters match only values
// of the filter value's type.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.util.Date

internal object Values {
    fun normalize(v: Any?): Any? = when (v) {
        null, is String, is Boolean, is Long, is Double, is Timestamp, is FieldValue -> v
        is Int, is Short, is Byte -> (v as Number).toLong()
        is Float -> v.toDouble()
        is Number -> v.toDouble()
        is Date -> Timestamp(v)
        is Enum<*> -> v.name
        is DocumentReference -> v
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = normalize(x) } }
        is Iterable<*> -> v.map { normalize(it) }
        is Array<*> -> v.map { normalize(it) }
        else -> normalize(ClassMapper.toMap(v))
    }

    private fun rank(v: Any?): Int = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 4
        is DocumentReference -> 5
        is List<*> -> 6
        is Map<*, *> -> 7
        else -> 8
    }

    fun sameType(a: Any?, b: Any?) = rank(a) == rank(b)

    /**
     * NaN never equals NaN here, while a Firestore equality filter on NaN matches NaN values.
     */
    fun equal(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

    fun compare(a: Any?, b: Any?): Int {
        val ra = rank(a); val rb = rank(b)
        if (ra != rb) return ra.compareTo(rb)
        // Maps and unranked values always compare as equal here, whereas Firestore orders maps by
        // their keys and values.
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            is DocumentReference -> a.path.compareTo((b as DocumentReference).path)
            is List<*> -> {
                val lb = b as List<*>
                for (i in 0 until minOf(a.size, lb.size)) compare(a[i], lb[i]).let { if (it != 0) return it }
                a.size.compareTo(lb.size)
            }
            else -> 0
        }
    }

    /** The value at a dotted field path, or Missing. */
    fun field(data: Map<String, Any?>, path: String): Any? {
        var cur: Any? = data
        for (p in path.split('.')) {
            val m = cur as? Map<*, *> ?: return Missing
            if (!m.containsKey(p)) return Missing
            cur = m[p]
        }
        return cur
    }

    object Missing
}
