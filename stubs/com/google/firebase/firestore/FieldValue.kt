// Stand-in for Cloud Firestore (see FirebaseFirestore.kt): write-time values, resolved when a write lands.
package com.google.firebase.firestore

abstract class FieldValue internal constructor() {
    internal object ServerTimestamp : FieldValue()
    internal class Increment(val by: Number) : FieldValue()
    internal class ArrayUnion(val elements: List<Any?>) : FieldValue()

    /**
     * Unlike Firestore's FieldValue, this stub offers no delete() or arrayRemove(), only these
     * four factories.
     */
    companion object {
        @JvmStatic fun serverTimestamp(): FieldValue = ServerTimestamp
        @JvmStatic fun increment(l: Long): FieldValue = Increment(l)
        @JvmStatic fun increment(d: Double): FieldValue = Increment(d)
        @JvmStatic fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.toList())
    }
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        internal val OVERWRITE = SetOptions(false)
        @JvmStatic fun merge(): SetOptions = SetOptions(true)
    }
}
