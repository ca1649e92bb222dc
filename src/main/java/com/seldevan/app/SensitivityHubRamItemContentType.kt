/*
 * Turns a per-variant content-type function into an index-based one by looking up the list item.
 */
package com.seldevan.app

class SensitivityHubRamItemContentType(private val contentType: (RamVariant) -> Any?, private val items: List<RamVariant>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
