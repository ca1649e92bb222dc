/*
 * Adapts a per-variant content type function to lookups by list index.
 */
package com.seldevan.app

internal class DpiVariantTypeMapper(
    private val contentType: (DpiVariant) -> Any?,
    private val items: List<DpiVariant>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
