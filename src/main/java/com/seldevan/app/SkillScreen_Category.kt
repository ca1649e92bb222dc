/*
 * Pairs a category name with its list of combos.
 */
package com.seldevan.app

import androidx.annotation.Keep

@Keep
data class SkillScreen_Category(
    val categoryName: String,
    val combos: List<SkillScreen_Combo>
)
