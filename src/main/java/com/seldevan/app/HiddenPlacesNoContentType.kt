/*
 * Reports a null content type for every spot index in the list.
 */
package com.seldevan.app

internal class HiddenPlacesNoContentType(
    private val items: List<HP_SpotDetail>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
