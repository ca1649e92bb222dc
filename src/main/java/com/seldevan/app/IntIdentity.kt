/*
 * Returns its Int argument unchanged; used as a slide offset.
 */
package com.seldevan.app

internal object IntIdentity : Function1<Int, Int> {
    override fun invoke(value: Int): Int = value
}
