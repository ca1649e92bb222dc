/*
 * A titled category with its image named by a string; unlocked by default.
 */
package com.seldevan.app

data class GameCategory(val title: String, val imageRes: String, val isLocked: Boolean = false)
