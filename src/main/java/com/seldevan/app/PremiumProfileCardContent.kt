/*
 * Draws the body of a premium profile card inside a caller-supplied column, with no state of its
 * own. A tinted gradient band sits behind a centered column holding a gold label, a ring-framed
 * avatar, the uppercased name, a bordered id row and a close button. Closing only invokes
 * onDismiss, so the caller decides whether the card goes away.
 */
package com.seldevan.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.seldevan.esports.ui.profile.BbgIdRow

// Content of the premium profile card
@Composable
internal fun ColumnScope.PremiumProfileCardContent(
    name: String,
    onDismiss: () -> Unit,
    imageUrl: String,
    bbgId: String
) {
    // Box layers its children in order, so the 240dp band is drawn first and the column overlays
    // it from the top instead of starting below it. The gradient end of 600 is in pixels, not dp:
    // at density 2.5 the band is exactly 600px and fades fully to transparent, but at density 2 it
    // is 480px and is cut off at 80% of the fade.
    Box(
        modifier = Modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.TopStart
    ) {
        // Header Background Gradient
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp)
                .background(
                    Brush.linearGradient(
                        colors = listOf(neonOrange.copy(alpha = 0.12f), Color.Transparent),
                        start = Offset.Zero,
                        end = Offset(0f, 600f)
                    )
                )
        )

        // The 24dp padding applies to every side, so the close button ends 48dp narrower than the
        // card.
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This label uses the same gold as the middle stop of the avatar ring.
            Text(
                "BBG ELITE PRO PLAYER",
                color = Color(0xFFFFD700),
                fontSize = 11.sp,
                fontWeight = FontWeight.Black,
                fontFamily = goldmanFont,
                letterSpacing = 2.sp
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The 88dp avatar sits centered in a 94dp circle, leaving a 3dp gradient ring on each
            // side. The sweep starts and ends with neonOrange, so there is no visible seam where
            // the angle wraps.
            Box(modifier = Modifier.size(94.dp), contentAlignment = Alignment.Center) {
                // Gradient ring behind the avatar
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .background(
                            Brush.sweepGradient(
                                colors = listOf(neonOrange, Color(0xFFFFD700), neonOrange)
                            )
                        )
                )
                // An empty URL falls back to the platform's default app icon resource, and any
                // other value is loaded asynchronously by Coil. The black background shows while
                // the image loads or behind transparent pixels.
                AsyncImage(
                    model = if (imageUrl.isEmpty()) android.R.drawable.sym_def_app_icon else imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(88.dp).clip(CircleShape).background(Color.Black),
                    contentScale = ContentScale.Crop
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Kotlin's uppercase() does not depend on the device locale, so the same name renders
            // identically everywhere.
            Text(
                name.uppercase(),
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Center,
                fontFamily = goldmanFont
            )

            Spacer(modifier = Modifier.height(8.dp))

            Surface(
                color = neonOrange.copy(alpha = 0.1f),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, neonOrange.copy(alpha = 0.4f))
            ) {
                // The Surface gives the id row a translucent orange fill and a 1dp border at 40%
                // alpha.
                BbgIdRow(bbgId)
            }

            Spacer(modifier = Modifier.height(24.dp))

            // The button only forwards the click to onDismiss and does not hide the card itself.
            Button(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(1f).height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = neonOrange),
                shape = RoundedCornerShape(12.dp)
            ) {
                Text("CLOSE", fontWeight = FontWeight.Black, color = Color.Black, fontFamily = goldmanFont)
            }
        }
    }
}
