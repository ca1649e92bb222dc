/*
 * For each lazy-list index, fetches that player and shows its row inside an animated visibility
 * driven by startAnimate.
 */
package com.seldevan.app

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Row content with slide-in animation.
 */
private class LeaderboardItemContent(
    private val items: List<LegendUser>,
    private val column: ColumnScope,
    private val startAnimate: MutableState<Boolean>,
    private val selectedTab: MutableState<String>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        val player = items[index]
        // Each row waits index × 150 ms, so row 4 starts 600 ms after row 0, then slides up from
        // its full height below over 1200 ms while fading in.
        column.AnimatedVisibility(
            visible = startAnimate.value,
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = 1200,
                    delayMillis = index * 150,
                ),
                initialOffsetY = { it }
            ) + fadeIn()
        ) {
            // The coins flag is true only when the selected tab is exactly "COINS".
            LeaderboardItemRow(
                player,
                selectedTab.value == "COINS"
            )
        }
    }
}
