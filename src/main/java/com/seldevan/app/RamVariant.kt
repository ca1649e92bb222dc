/*
 * Pairs a display label with the sensitivity values chosen for it.
 */
package com.seldevan.app

data class RamVariant(val label: String, val config: SensiConfig)
