/*
 * Draws the animated heading at the top of the match list. It shows a fixed game title painted
 * with a shimmer brush, and the current match's note beneath it in spaced capitals. The scale and
 * glow alpha are read from State during composition, so each change of those animated values
 * recomposes the title. The brush arrives ready-made from the caller.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.MatchTitleItem(
    premiumShimmerBrush: Brush,
    textScale: State<Float>,
    textGlowAlpha: State<Float>,
    match: State<TournamentModel?>
) {
    // The fixed 100dp height keeps the list row steady while the title grows and shrinks.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The scale modifier changes only how the text is drawn, not its measured size, so a
            // growing title never pushes the note down. A textGlowAlpha of 0 hides the orange
            // shadow, and 1 shows it fully.
            Text(
                "FREE FIRE MAX",
                modifier = Modifier
                    .scale(textScale.value)
                    .graphicsLayer(alpha = 0.99f),
                style = TextStyle(
                    brush = premiumShimmerBrush,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = goldmanFont,
                    shadow = Shadow(
                        color = neonOrange.copy(alpha = textGlowAlpha.value),
                        blurRadius = 30f
                    )
                )
            )

            // This needs a loaded match, since a null value throws here. matchNote is upper-cased
            // again on each recomposition.
            Text(
                text = match.value!!.matchNote.uppercase(),
                modifier = Modifier.padding(top = 4.dp),
                color = Color.Gray,
                fontSize = 11.sp,
                fontFamily = goldmanFont,
                letterSpacing = 4.sp
            )
        }
    }
}
