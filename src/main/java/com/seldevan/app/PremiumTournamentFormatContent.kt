/*
 * Draws a tournament's format as a small uppercased white label with a glow. The caller varies
 * only the glow's color, through formatBadgeColor.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class PremiumTournamentFormatContent(
    private val model: TournamentModel,
    private val formatBadgeColor: Long
) {

    @Composable
    fun Content(
        
    ) {
        // Color(Long) reads formatBadgeColor as 0xAARRGGBB, so 0xFFFF0000 gives an opaque red glow
        // blurred over 10 pixels behind the white text.
        Text(
            text = model.format.uppercase(),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 5.dp),
            style = TextStyle(
                color = Color.White, 
                fontSize = 10.sp, 
                fontWeight = FontWeight.Black, 
                fontFamily = goldmanFont, 
                letterSpacing = 1.2.sp, 
                shadow = Shadow(
                    color = Color(formatBadgeColor), 
                    blurRadius = 10f
                )
            )
        )
    }

}
