/*
 * Gives each spot index a key built from both its position and its spot.
 */
package com.seldevan.app

internal class HiddenPlacesIndexedKey(
    private val key: (Int, HP_SpotDetail) -> Any,
    private val items: List<HP_SpotDetail>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
