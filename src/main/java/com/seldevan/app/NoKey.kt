/*
 * Key function that ignores its item and always yields null.
 */
package com.seldevan.app

internal object NoKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
