/*
 * Turns a per-variant key function into an index-based one using the list.
 */
package com.seldevan.app

class SensitivityHubRamItemKey(private val key: (RamVariant) -> Any?, private val items: List<RamVariant>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
