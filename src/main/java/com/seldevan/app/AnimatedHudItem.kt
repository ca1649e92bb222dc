/*
 * Renders the HUD layout card for one lazy-list index inside an AnimatedVisibility tied to the
 * shared list-visible flag, so each card enters once that flag turns true.
 */
package com.seldevan.app

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class AnimatedHudItem(
    private val items: List<HudLayoutDetail>,
    private val column: ColumnScope,
    private val isListVisible: MutableState<Boolean>,
    private val activity: Activity,
    private val viewModel: MainViewModel,
    private val unlockedHudIds: SnapshotStateList<String>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws here, before any animation is set up.
        val detail = items[index]
        // Each card enters 100 ms after the previous one.
        val delay = index * 100
        column.AnimatedVisibility(
            visible = isListVisible.value,
            enter = slideInHorizontally(tween(400, delay, FastOutSlowInEasing), IntIdentity) +
                fadeIn(tween(400, delay)),
            content = { HUD_LayoutCard(detail, activity, viewModel, unlockedHudIds) },
        )
    }
}
