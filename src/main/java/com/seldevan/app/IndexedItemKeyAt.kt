/*
 * Turns a key function taking index and item into an index-only lookup over items.
 */
package com.seldevan.app

internal class IndexedItemKeyAt(
    private val key: Function2<Int, Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
