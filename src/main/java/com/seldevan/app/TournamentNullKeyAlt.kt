/*
 * Key function that ignores its argument and always returns null.
 */
package com.seldevan.app

val TournamentNullKeyAlt: (Any?) -> Any? = { null }
