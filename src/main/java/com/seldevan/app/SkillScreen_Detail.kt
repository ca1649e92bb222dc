package com.seldevan.app

import androidx.annotation.Keep

// A single skill within a combo
@Keep
data class SkillScreen_Detail(
    val iconUrl: String = "",
    val name: String = "",
    val desc: String = ""
)
