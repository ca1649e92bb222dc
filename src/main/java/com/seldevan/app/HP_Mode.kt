/*
 * Groups a mode name with the list of map units it contains.
 */
package com.seldevan.app

data class HP_Mode(
    val modeName: String,
    val maps: List<HP_MapUnit>
)
