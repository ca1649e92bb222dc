/*
 * Lays out the inside of a player card as a single row of three parts. First comes a square badge
 * with the slot number. Next is a text column with the upper-cased name above a small ID tag. Last
 * is an empty gold-tinted circle. Only the text column is flexible: the badge, spacer and circle
 * keep fixed sizes.
 */
package com.seldevan.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Must run inside a Column; slot is prefixed with "#", so "3" renders as "#3".
 */
@Composable
fun ColumnScope.SlotCardBody(slot: String, name: String, bbgId: String) {
    // The 12dp padding applies on every side, so 24dp of the row's width goes to padding before
    // any child is measured.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(12.dp)
    ) {
        // Slot badge
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    Brush.verticalGradient(
                        listOf(neonOrange.copy(alpha = 0.15f), Color.Transparent)
                    )
                )
                .border(1.5.dp, neonOrange.copy(alpha = 0.4f), RoundedCornerShape(12.dp))
        ) {
            // The negative -3dp spacing pulls "SLOT" and the number closer together so the pair
            // fits inside the 48dp badge, and the pair stays centred vertically.
            Column(
                verticalArrangement = Arrangement.spacedBy((-3).dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Turning off font padding removes the extra space above and below the glyphs,
                // which keeps the two badge lines tight.
                Text(
                    "SLOT", color = neonOrange, fontSize = 8.sp,
                    fontWeight = FontWeight.Black, fontFamily = goldmanFont,
                    letterSpacing = 0.5.sp,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
                // The 14sp line height is smaller than the 15sp font, which packs the number line
                // further. No maxLines is set, so a long slot string is not cut here.
                Text(
                    "#$slot", color = Color.White, fontSize = 15.sp,
                    fontWeight = FontWeight.Black, fontFamily = goldmanFont,
                    lineHeight = 14.sp,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives this column all the width the fixed parts leave. For example, a 360dp
        // card leaves 360 − 24 − 48 − 16 − 32 = 240dp.
        Column(
            modifier = Modifier.weight(1f)
        ) {

            // A name too long for one line ends with an ellipsis. Kotlin's uppercase() does not
            // depend on the device locale.
            Text(
                name.uppercase(), color = Color.White, fontSize = 14.sp,
                fontWeight = FontWeight.Black, fontFamily = goldmanFont,
                maxLines = 1, overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    shadow = Shadow(color = neonOrange.copy(alpha = 0.3f), blurRadius = 8f)
                )
            )
            Spacer(Modifier.height(5.dp))
            Box(
                modifier = Modifier
                    .background(Color.White.copy(alpha = 0.04f), RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                // A map without bbgId renders as "BBG-ID // N/A".
                Text(
                    "BBG-ID // $bbgId", color = Color.Gray, fontSize = 9.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // Draws a 32dp circle with a 6% gold fill and a 30% gold border; its content lambda is
        // empty.
        Surface(
            modifier = Modifier.size(32.dp),
            shape = CircleShape,
            color = Color(0xFFFFD700).copy(alpha = 0.06f),
            border = BorderStroke(1.dp, Color(0xFFFFD700).copy(alpha = 0.3f))
        ) {
        }
    }
}
