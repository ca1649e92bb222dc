package com.seldevan.app

/**
 * One category of the Custom HUD sidebar: its id (the layouts' categoryId), its shown name, its
 * layouts and the number of fingers it is for (0 when it is not a finger layout).
 */
data class HudCategoryUnit(val id: String, val name: String, val layouts: List<HudLayoutDetail>, val fingers: Int)
