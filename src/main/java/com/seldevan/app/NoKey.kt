package com.seldevan.app

/**
 * Key selector that yields null for every element, whatever its value.
 */
internal object NoKey : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
