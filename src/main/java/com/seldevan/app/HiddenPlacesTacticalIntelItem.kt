/*
 * Renders the spot at a list position as a tactical intel card, passing along the activity, view
 * model and shared list of unlocked spot ids.
 */
package com.seldevan.app

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class HiddenPlacesTacticalIntelItem(
    private val items: List<HP_SpotDetail>,
    private val activity: Activity,
    private val viewModel: MainViewModel,
    private val unlockedSpotIds: SnapshotStateList<String>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        HP_TacticalIntelCard(items[index], activity, viewModel, unlockedSpotIds)
    }
}
