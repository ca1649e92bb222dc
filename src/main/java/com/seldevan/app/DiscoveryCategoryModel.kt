/*
 * Value holder for a discovery category; every field has a default, so it can be built without
 * arguments.
 */
package com.seldevan.app

data class DiscoveryCategoryModel(
    val id: String = "",
    val title: String = "",
    val shortName: String = "",
    val description: String = "COMMAND CENTER",
    val targetCategory: String = "",
    val priority: Int = 100,
    val isPremium: Boolean = false,
    val hexColors: List<String> = listOf("#FFFFD700", "#FFFFA500", "#FF9800")
)
