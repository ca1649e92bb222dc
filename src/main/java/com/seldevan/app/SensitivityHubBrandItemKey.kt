/*
 * Turns a per-brand key function into an index-based one using the list.
 */
package com.seldevan.app

class SensitivityHubBrandItemKey(private val key: (BrandSensi) -> Any?, private val items: List<BrandSensi>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
