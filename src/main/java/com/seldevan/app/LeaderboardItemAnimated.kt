/*
 * Renders one leaderboard row inside an animated-visibility block, rereading the selected tab on
 * each composition to decide the row's coins flag.
 */
package com.seldevan.app

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class LeaderboardItemAnimated(
    private val player: LegendUser,
    private val selectedTab: MutableState<String>,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        LeaderboardItemRow(
            player,
            selectedTab.value == "COINS"
        )
    }
}
