package com.seldevan.app

/**
 * One HUD layout: a row of hud_table and a document of the Firestore collection "huds", with the
 * same fields. clawType is the number of fingers the layout is made for.
 */
data class HudLayoutDetail(
    var id: String = "",
    var title: String = "",
    var subtitle: String = "",
    var videoId: String = "",
    var deviceSpec: String = "",
    var tacticalTag: String = "",
    var categoryId: String = "",
    var categoryName: String = "",
    var clawType: Int = 0,
    var timestamp: Long = 0L
)
