/*
 * Draws the inside of the participants banner as stacked layers: a faint radial orange glow, the
 * moving shine brush supplied by the caller, and on top a row with a blinking red dot, a fixed
 * label and a badge built from the joined players list. Later children paint over earlier ones, so
 * the glow and shine stay behind the text. The brush and alpha state come from
 * JoinScreenItemContent's animations, and the players list is only passed through to
 * JoinedPlayersBadgeContent.
 */
package com.seldevan.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class LaserShineSurfaceContent(
    private val laserShineBrush: Brush,
    private val liveAlpha: State<Float>,
    private val joinedPlayersList: MutableState<List<String>>
) {

    /**
     * The three top-level children are laid out by the enclosing Surface's content box, so they
     * overlap rather than line up; both background boxes fill the whole banner.
     */
    @Composable
    operator fun invoke() {
        // Soft orange glow behind the banner
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.radialGradient(
                        colors = listOf(neonOrange.copy(alpha = 0.08f), Color.Transparent),
                        radius = 500.0f
                    )
                )
        )
        // Moving laser shine
        Box(modifier = Modifier.fillMaxSize().background(laserShineBrush))
        // SpaceBetween with three children puts the dot at the left edge, the label in the middle
        // and the badge at the right, inside 25 dp of side padding.
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 25.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dot's opacity follows liveAlpha.value, fading between 0.2 and 1.0 with the pulse
            // set up in JoinScreenItemContent.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Pulsing "live" dot
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .graphicsLayer(alpha = liveAlpha.value)
                        .background(Color.Red, CircleShape)
                        .shadow(12.dp, CircleShape, spotColor = Color.Red)
                )
            }
            Text(
                text = "VIEW PARTICIPANTS",
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Black,
                fontFamily = goldmanFont,
                letterSpacing = 0.5.sp,
                style = TextStyle(
                    shadow = Shadow(
                        color = neonOrange.copy(alpha = 0.7f),
                        blurRadius = 15.0f
                    )
                )
            )
            // Dark translucent chip with a faint gold edge; what it shows comes entirely from
            // JoinedPlayersBadgeContent.
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = Color.Black.copy(alpha = 0.6f),
                border = BorderStroke(1.dp, Color(0xFFFFD700).copy(alpha = 0.3f))
            ) {
                // Receives the same MutableState the banner was given, so the badge is recomposed
                // whenever the list value is replaced.
                JoinedPlayersBadgeContent(joinedPlayersList)()
            }
        }
    }
}
