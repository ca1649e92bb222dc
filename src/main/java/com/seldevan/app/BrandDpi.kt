package com.seldevan.app

/**
 * Groups DpiVariant entries under one brand name, keeping list order as given.
 */
data class BrandDpi(val name: String, val variants: List<DpiVariant>) {
    // The match is case-sensitive. Every brand name without "APPLE" gets the second video.
    val videoUrl: String
        get() = if (name.contains("APPLE")) "https://www.youtube.com/watch?v=jfEg7r1zK-k" else "https://www.youtube.com/watch?v=CLglaJtbJ_o"
}
