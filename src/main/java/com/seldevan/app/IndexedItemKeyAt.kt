package com.seldevan.app

/**
 * Like ItemKeyAt, but the selector also receives the element's position.
 */
internal class IndexedItemKeyAt(
    private val key: Function2<Int, Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = key(p1, items[p1])
}
