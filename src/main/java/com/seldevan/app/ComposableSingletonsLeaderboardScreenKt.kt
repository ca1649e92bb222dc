/*
 * Keeps the leaderboard's footer note as a single shared composable in a singleton object, for use
 * as an item inside a lazy list.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object `ComposableSingletons$LeaderboardScreenKt` {
    /**
     * fillMaxWidth with TextAlign.Center centers the note across the list's width. The 30dp
     * vertical padding adds space above and below it, and gray at 0.6 alpha keeps it dim.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Note: Rank Har 1 Ghante Me Update Hoti Hai",
            modifier = Modifier.fillMaxWidth().padding(vertical = 30.dp),
            color = Color.Gray.copy(alpha = 0.6f),
            fontSize = 11.sp,
            fontFamily = goldmanFont,
            textAlign = TextAlign.Center
        )
    }
}
