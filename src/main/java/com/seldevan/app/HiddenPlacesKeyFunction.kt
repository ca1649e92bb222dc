/*
 * Maps a list index to the key computed from that string.
 */
package com.seldevan.app

internal class HiddenPlacesKeyFunction(
    private val key: (String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any { return key(items[index]) }
}
