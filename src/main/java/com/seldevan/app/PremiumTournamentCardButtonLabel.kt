/*
 * Draws the word on a tournament card's button, with its text and size set by isFull.
 */
package com.seldevan.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun PremiumTournamentCardButtonLabel(isFull: Boolean) {
    // A full card shows FULL at 11 sp and an open one shows JOIN at 14 sp, both in goldmanFont.
    Text(
        text = if (isFull) "FULL" else "JOIN",
        color = Color.Black,
        fontSize = (if (isFull) 11 else 14).sp,
        fontWeight = FontWeight.Black,
        fontFamily = goldmanFont
    )
}
