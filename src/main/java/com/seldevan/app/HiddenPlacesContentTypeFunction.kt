/*
 * Turns a content-type lambda over strings into a lookup by list index.
 */
package com.seldevan.app

internal class HiddenPlacesContentTypeFunction(
    private val contentType: (String) -> Any?,
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? { return contentType(items[index]) }
}
