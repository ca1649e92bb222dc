/*
 * Turns a list index into the key for items[index]; that key is never null.
 */
package com.seldevan.app

class ItemsKeyWrapper(
    private val key: (item: Any?) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
