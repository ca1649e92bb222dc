// Stand-in for Firebase's Timestamp (com.google.firebase:firebase-common is not served here):
// a point in time as seconds and nanoseconds, ordered by time.
package com.google.firebase

import java.util.Date

/**
 * No range check is made here; Firebase's Timestamp throws IllegalArgumentException for
 * nanoseconds outside 0 to 999,999,999.
 */
class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {
    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), (Math.floorMod(date.time, 1000L) * 1_000_000).toInt())

    fun toDate(): Date = Date(seconds * 1000 + nanoseconds / 1_000_000)

    override fun compareTo(other: Timestamp): Int =
        compareValuesBy(this, other, { it.seconds }, { it.nanoseconds })

    override fun equals(other: Any?) = other is Timestamp && compareTo(other) == 0
    override fun hashCode() = seconds.hashCode() * 31 + nanoseconds
    override fun toString() = "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"

    companion object {
        @JvmStatic fun now(): Timestamp = Timestamp(Date())
    }
}
