/*
 * Wraps the app's content in MaterialTheme with a fixed dark colour scheme and sets light content
 * colour. No light or dynamic scheme is chosen, so the system theme never changes the look.
 */
package com.seldevan.app.ui.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import com.seldevan.app.neonOrange

// The app's dark look: the accent orange on near-black, light text.
private val BBGColors = darkColorScheme(
    primary = neonOrange,
    onPrimary = Color.Black,
    secondary = Color(0xFFFFD700),
    background = Color(0xFF050505),
    onBackground = Color.White,
    surface = Color(0xFF121212),
    onSurface = Color.White,
)

/** Text without a colour of its own is light, as on the app's dark screens. */
@Composable
fun BBGESPORTSTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = BBGColors) {
        // LocalContentColor is set to the scheme's own onBackground, so uncoloured text and icons
        // match it, and a change to that colour carries over to both.
        CompositionLocalProvider(LocalContentColor provides BBGColors.onBackground, content = content)
    }
}
