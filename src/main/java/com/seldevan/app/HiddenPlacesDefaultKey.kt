/*
 * Key lambda that ignores its item and always returns null.
 */
package com.seldevan.app

internal object HiddenPlacesDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? { return null }
}
