/*
 * Shows a small gray caption that names one player slot by its position.
 */
package com.seldevan.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

class PlayerNameLabel(
    private val index: Int
) {
    @Composable
    operator fun invoke() {

        // The stored index is zero-based, so index 0 displays PLAYER 1 NAME.
        Text(
            "PLAYER ${index + 1} NAME",
            color = Color.Gray,
            fontSize = 10.sp,
            fontFamily = goldmanFont
        )
    }
}
