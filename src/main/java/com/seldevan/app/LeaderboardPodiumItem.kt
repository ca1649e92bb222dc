/*
 * Renders the podium as a lazy-list item, handing it at most the first three players, the current
 * animation flag and whether the coins tab is selected.
 */
package com.seldevan.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class LeaderboardPodiumItem(
    private val players: List<LegendUser>,
    private val startAnimate: MutableState<Boolean>,
    private val selectedTab: MutableState<String>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        PodiumDisplay(
            players.take(3),
            startAnimate.value,
            selectedTab.value == "COINS"
        )
    }
}
