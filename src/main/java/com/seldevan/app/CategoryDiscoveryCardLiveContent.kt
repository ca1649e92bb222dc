/*
 * Renders the live-status block of a category discovery card: a match count above a "LIVE" label,
 * both switched between an active look and a gray idle look by whether matchCount is above zero.
 * The caller owns liveDotAlpha and animates it; this class only reads it, so the dot's fade
 * follows whatever values the caller pushes.
 */
package com.seldevan.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class CategoryDiscoveryCardLiveContent(
    private val matchCount: Int,
    private val accentColor: Long,
    private val liveDotAlpha: State<Float>
) {

    @Composable
    fun Content(
        
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Counts of zero or below all print "0", so a matchCount of -2 shows "0" in gray with
            // no glow, while 5 shows "5" in white with a neonOrange blur shadow.
            Text(
                text = if (matchCount > 0) "$matchCount" else "0", 
                style = TextStyle(
                    color = if (matchCount > 0) Color.White else Color.Gray, 
                    fontSize = 18.sp, 
                    fontWeight = FontWeight.Black,
                    fontFamily = goldmanFont,
                    shadow = if (matchCount > 0) Shadow(color = neonOrange, blurRadius = 10f) else null
                )
            )
            
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The dot and its spacer exist only for positive counts, so at zero the label sits
                // alone in the Row; liveDotAlpha.value is read only inside this branch, so alpha
                // changes trigger recomposition only while the dot is shown, and the graphicsLayer
                // sits before background and shadow so both fade together.
                if (matchCount > 0) {
                    // Pulsing live indicator dot
                    Box(Modifier
                        .size(6.dp)
                        .graphicsLayer(alpha = liveDotAlpha.value)
                        .background(Color.Red, CircleShape)
                        .shadow(8.dp, CircleShape, spotColor = Color.Red))
                    Spacer(Modifier.width(6.dp))
                }
                // The accent color tints the label only while matches are live; otherwise it is
                // gray, like the count above.
                Text(
                    "LIVE", 
                    color = if (matchCount > 0) Color(accentColor.toULong()) else Color.Gray, 
                    fontSize = 8.sp, 
                    fontWeight = FontWeight.Bold, 
                    letterSpacing = 1.5.sp
                )
            }
        }
    }

}
