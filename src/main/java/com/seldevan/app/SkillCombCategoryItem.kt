/*
 * Draws one sidebar category entry, working out its highlight and selection from the shared combo
 * list and selected name each time it composes.
 */
package com.seldevan.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class SkillCombCategoryItem(
    private val categoryNames: List<String>,
    private val allCombos: State<List<SkillScreen_Combo>>,
    private val selectedCategoryName: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be a valid index into categoryNames; the caller sizes the list from it.
        val categoryName = categoryNames[index]
        // A category is highlighted when it has a combo from the last 24 hours
        val hasCombos = allCombos.value.any { combo -> combo.category.equals(other = categoryName, ignoreCase = true) && System.currentTimeMillis() - combo.timestamp < 86400000L }
        // This check is case-sensitive, while the hasCombos match above ignores case.
        val isSelected = selectedCategoryName.value.equals(other = categoryName)
        SkillScreen_SidebarCapsule(categoryName = categoryName, isSelected = isSelected, hasCombos = hasCombos, onSelected = {
            if (!selectedCategoryName.value.equals(other = categoryName)) {
                selectedCategoryName.value = categoryName
                BBGSoundManager.play("click2")
            }
        })
    }
}
