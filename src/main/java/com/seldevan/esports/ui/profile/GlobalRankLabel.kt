/*
 * Renders a player's rank as a single gold, extra-bold, 10 sp Goldman label reading "GLOBAL RANK:
 * #" plus the number.
 */
package com.seldevan.esports.ui.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevan.app.goldmanFont

/**
 * Gold "GLOBAL RANK: #N" label.
 */
@Composable
internal fun GlobalRankLabel(rank: Int) {
    // The rank is printed as Kotlin formats any Int, with no checks, so zero or negative values
    // show as-is; for example, -1 yields "GLOBAL RANK: #-1".
    Text(
        text = "GLOBAL RANK: #$rank",
        color = Color(0xFFFFD700),
        fontSize = 10.sp,
        fontWeight = FontWeight.Black,
        fontFamily = goldmanFont,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
    )
}
