/*
 * Turns a per-brand content-type function into an index-based one by looking up the list item.
 */
package com.seldevan.app

class SensitivityHubBrandItemContentType(private val contentType: (BrandSensi) -> Any?, private val items: List<BrandSensi>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
