/*
 * Always returns null as key, though an out-of-range index still throws.
 */
package com.seldevan.app

internal class NullIndexedKey(
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
