/*
 * Adapts a per-variant key function to lookups by list index.
 */
package com.seldevan.app

internal class DpiVariantKeyMapper(
    private val key: (DpiVariant) -> Any,
    private val items: List<DpiVariant>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
