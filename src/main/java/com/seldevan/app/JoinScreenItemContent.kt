/*
 * Renders a tappable, animated banner as a lazy-list item that opens the participants sheet. One
 * infinite transition drives three values: a pulsing shadow elevation, a horizontal offset for a
 * sweeping diagonal shine, and an alpha for a blinking dot. The elevation and offset are used
 * here, while the alpha is handed on as a State to LaserShineSurfaceContent together with the
 * joined players list. A tap only sets the caller-owned showPlayersSheet flag to true; nothing
 * here sets it back to false.
 */
package com.seldevan.app

import android.content.Context
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class JoinScreenItemContent(
    private val context: Context,
    private val showPlayersSheet: MutableState<Boolean>,
    private val joinedPlayersList: MutableState<List<String>>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        Box(modifier = Modifier.padding(horizontal = 20.dp)) {
            // All three animations share this transition, so they start together and stop when the
            // banner leaves composition.
            val infiniteTransition = rememberInfiniteTransition(label = "crazyLobbyGlow")

            // Elevation swings from 8 to 22 dp and back every 1.2 s, so the orange shadow appears
            // to breathe.
            val glowElevation by infiniteTransition.animateFloat(
                initialValue = 8f,
                targetValue = 22f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1200, easing = FastOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse
                ),
                label = ""
            )

            // Runs from -600 to 1300 px in 2.2 s and then jumps straight back, so the shine enters
            // from off the left, crosses, and restarts with no return sweep; at offset 0 the brush
            // below runs from (0, 0) to (180, 180), a 45-degree band.
            val laserOffset by infiniteTransition.animateFloat(
                initialValue = -600.0f,
                targetValue = 1300.0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 2200, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                ),
                label = ""
            )

            // Kept as a State rather than a delegated value so the holder itself can be passed
            // into LaserShineSurfaceContent; it pulses from 0.2 to 1.0 and back every 0.8 s.
            val liveAlpha = infiniteTransition.animateFloat(
                initialValue = 0.2f,
                targetValue = 1.0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 800, easing = FastOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse
                ),
                label = ""
            )

            // Diagonal highlight that sweeps across the banner
            val laserShineBrush = Brush.linearGradient(
                colors = listOf(
                    Color.Transparent,
                    Color.White.copy(alpha = 0.12f),
                    Color.Transparent
                ),
                start = Offset(laserOffset, 0.0f),
                end = Offset(laserOffset + 180.0f, 180.0f)
            )

            // Because glowElevation and laserOffset are read through delegates in this scope, the
            // Surface modifiers and the shine brush are rebuilt on every animation frame.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(65.dp)
                    .shadow(
                        glowElevation.dp,
                        RoundedCornerShape(16.dp),
                        spotColor = neonOrange.copy(alpha = 0.5f)
                    )
                    .clickable {
                        BBGSoundManager.play("click2")
                        BBGVibrator.lightClick(context)
                        // Sound and vibration fire before this on every tap, even when the flag is
                        // already true.
                        showPlayersSheet.value = true
                    },
                shape = RoundedCornerShape(16.dp),
                color = Color(0xFF0A0A0A),
                border = BorderStroke(
                    1.8.dp,
                    Brush.linearGradient(
                        listOf(Color(0xFFFFD700), neonOrange, Color(0xFFFF1744))
                    )
                )
            ) {
                // A new LaserShineSurfaceContent is built on each recomposition and invoked at
                // once, so it keeps no state of its own between frames.
                LaserShineSurfaceContent(laserShineBrush, liveAlpha, joinedPlayersList)()
            }
        }
        // Sits outside the padded Box, adding 25 dp of vertical gap below the banner.
        Spacer(modifier = Modifier.height(25.dp))
    }
}
