/*
 * Pairs a brand name with its list of RamVariant entries.
 */
package com.seldevan.app

data class BrandSensi(val name: String, val variants: List<RamVariant>)
