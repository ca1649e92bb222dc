/*
 * Shows a grey message, centred in the list's width, saying that no combos were found for the
 * selected category.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

class SkillComboEmptyItem(private val selectedCategoryName: MutableState<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // fillParentMaxWidth exists only on LazyItemScope, hence with(scope). Filling the list width
        // lets the text centre horizontally.
        Box(modifier = with(scope) { Modifier.fillParentMaxWidth() }, contentAlignment = Alignment.Center, propagateMinConstraints = false) {
            // The selected name is read during composition, so the message updates when another
            // category is chosen.
            Text(text = "No Combos Found for " + selectedCategoryName.value, color = Color.Gray, fontSize = 12.sp, fontFamily = goldmanFont)
        }
    }
}
