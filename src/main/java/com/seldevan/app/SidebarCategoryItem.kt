/*
 * Draws one sidebar category entry per lazy-list index and marks whether it is selected and
 * whether it holds recent layouts; tapping the entry selects that category.
 */
package com.seldevan.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class SidebarCategoryItem(
    private val items: List<HudCategoryUnit>,
    private val allHuds: State<List<HudLayoutDetail>>,
    private val selectedCategory: MutableState<HudCategoryUnit>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val unit = items[index]
        // A category is flagged when one of its layouts was added within the last 24 hours.
        val hasRecent = allHuds.value.any {
            // Timestamps must be epoch milliseconds; a layout exactly 86,400,000 ms old no longer
            // counts as recent.
            it.categoryId == unit.id && System.currentTimeMillis() - it.timestamp < 86_400_000L
        }
        HUD_SidebarItem(
            unit,
            hasRecent,
            selectedCategory.value.id == unit.id,
            { if (selectedCategory.value.id != unit.id) { selectedCategory.value = unit; BBGSoundManager.play("click2") } },
        )
    }
}
