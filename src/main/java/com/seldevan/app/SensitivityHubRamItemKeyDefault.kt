/*
 * Yields null for every variant, so no custom item key is supplied.
 */
package com.seldevan.app

object SensitivityHubRamItemKeyDefault : (RamVariant) -> Any? {
    override fun invoke(item: RamVariant): Any? {
        return null
    }
}
