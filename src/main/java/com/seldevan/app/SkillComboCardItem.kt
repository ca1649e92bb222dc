/*
 * Draws one combo card in a lazy list and tracks which card is expanded through a shared nullable
 * id. Every card reads and writes that one id.
 */
package com.seldevan.app

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class SkillComboCardItem(
    private val items: List<SkillScreen_Combo>,
    private val unlockedSkills: SnapshotStateList<String>,
    private val unlockedComboIds: SnapshotStateList<String>,
    private val activity: Activity,
    private val viewModel: MainViewModel,
    private val expandedCardId: MutableState<String?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val combo = items[index]
        // Only one card can be expanded at a time, since the shared state holds a single id.
        val isExpanded = expandedCardId.value == combo.id
        // Toggling the expanded card sets the id to null. Toggling any other card replaces the id,
        // which collapses the previously expanded card.
        SkillScreen_ComboCard(combo = combo, isExpanded = isExpanded, unlockedSkills = unlockedSkills,
            unlockedComboIds = unlockedComboIds, activity = activity, viewModel = viewModel, onExpandToggle = {
                expandedCardId.value = if (expandedCardId.value == combo.id) null else combo.id
            })
    }
}
