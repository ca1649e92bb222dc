/*
 * Keeps reusable Compose content for the profile screen in one object, so the icon and each lambda
 * are created once and shared across compositions. The logout icon is drawn from path commands and
 * built lazily, and logoutLabel pairs it with red text in a row. Both label lambdas take a
 * RowScope receiver, so they can only be invoked where a row scope is available.
 */
package com.seldevan.esports.ui.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevan.app.goldmanFont

internal object ProfileComposableSingletons {
    /**
     * Built on first use by logoutLabel, then reused.
     */
    private val logoutIcon: ImageVector by lazy {
        // The viewport matches the 24 dp default size, so one path unit equals one dp; the icon is
        // later shown scaled down to 18 dp.
        ImageVector.Builder(
            name = "Filled.Logout",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // Arrow subpath: starts at (17,7), and the final relative step from (17,17)
                // reaches the tip at (22,12).
                moveTo(17f, 7f); lineToRelative(-1.41f, 1.41f); lineTo(18.17f, 11f); horizontalLineTo(8f)
                verticalLineToRelative(2f); horizontalLineToRelative(10.17f); lineToRelative(-2.58f, 2.58f); lineTo(17f, 17f); lineToRelative(5f, -5f); close()
                // Second subpath: a bracket from x 2 to 12, two units thick, with rounded left
                // corners.
                moveTo(4f, 5f); horizontalLineToRelative(8f); verticalLineTo(3f); horizontalLineTo(4f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f); verticalLineToRelative(14f)
                curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(8f); verticalLineToRelative(-2f); horizontalLineTo(4f); verticalLineTo(5f); close()
            }
        }.build()
    }

    internal val logoutLabel: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The red tint overrides the black path fill.
            Icon(logoutIcon, null, Modifier.size(18.dp), tint = Color.Red)
            Spacer(Modifier.width(12.dp))
            Text("LOGOUT ACCOUNT", color = Color.Red, fontFamily = goldmanFont, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
        }
    }
    // Placeholder for TextField
    internal val messagePlaceholder: @Composable () -> Unit = {
        Text("Write your message here...", color = Color.Gray)
    }
    // Submit Button Content
    internal val sendLabel: @Composable RowScope.() -> Unit = {
        Text("SEND TO ADMIN BHAI ✈️", color = Color.Black, fontWeight = FontWeight.ExtraBold)
    }
}
