/*
 * Draws the RAM chip for the list item at an index and makes a click write that variant into the
 * shared selectedRamState.
 */
package com.seldevan.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class DpiVariantItem(
    private val items: List<DpiVariant>,
    private val selectedRamState: MutableState<DpiVariant>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val variant = items[index]
        val ramLabel = variant.ramLabel
        val selected = selectedRamState.value.ramLabel == variant.ramLabel
        // Keyed on variant, the click lambda is reused across recompositions unless the item
        // changes.
        val onClick = remember(variant) { { selectedRamState.value = variant } }
        RamTextChip(
            ramLabel,
            selected,
            onClick,
        )
    }
}
