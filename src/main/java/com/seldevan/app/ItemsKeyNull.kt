/*
 * A key function that returns null for every item, whatever it holds.
 */
package com.seldevan.app

object ItemsKeyNull : Function1<Any?, Nothing?> {
    override operator fun invoke(item: Any?) = null
}
