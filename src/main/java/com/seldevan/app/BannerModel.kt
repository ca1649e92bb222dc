/*
 * Banner image, link and timestamp; every field defaults, so a no-argument instance works.
 */
package com.seldevan.app

data class BannerModel(
    val imageUrl: String = "",
    val linkUrl: String = "",
    val timestamp: Long = 0L
)
