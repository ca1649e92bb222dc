/*
 * Yields null for every brand, so no custom item key is supplied.
 */
package com.seldevan.app

object SensitivityHubBrandItemKeyDefault : (BrandSensi) -> Any? {
    override fun invoke(item: BrandSensi): Any? {
        return null
    }
}
