/*
 * Keeps one shared composable lambda that draws bold white "RETRY CONNECTION" text; its RowScope
 * receiver lets it fill a Row-scoped slot such as button content.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object ComposableSingletonsTournamentScreen {
    internal val retryConnectionLabel: @Composable RowScope.() -> Unit = {
        Text("RETRY CONNECTION", fontWeight = FontWeight.Bold, color = Color.White)
    }
}
