/*
 * Keeps one shared composable lambda that draws white "RETRY" text in splashFont, for any
 * Row-scoped slot such as a button's content.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsSplashActivity {
    internal val retryLabel: @Composable RowScope.() -> Unit = {
        Text(text = "RETRY", color = Color.White, fontFamily = splashFont)
    }
}
