/*
 * Turns a list index into the content type of items[index]; an index outside the list throws.
 */
package com.seldevan.app

class ItemsContentTypeWrapper(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
