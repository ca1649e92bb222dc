package com.seldevan.app

/**
 * Groups DpiVariant entries under one brand name, keeping list order as given.
 */
data class BrandDpi(val name: String, val variants: List<DpiVariant>)
