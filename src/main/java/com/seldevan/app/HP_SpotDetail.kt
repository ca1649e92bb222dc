package com.seldevan.app

data class HP_SpotDetail(
    var id: String = "",
    var title: String = "",
    var subtitle: String = "",
    var videoId: String = "", // هذا الحقل هو الذي يحمل الـ ID
    var coordinates: String = "",
    var mapName: String = "",
    var mode: String = "",

    val timestamp: Long = 0L

)
