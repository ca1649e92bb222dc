/*
 * Pairs a map's name with its list of HP_SpotDetail entries.
 */
package com.seldevan.app

data class HP_MapUnit(val mapName: String, val spots: List<HP_SpotDetail>)
