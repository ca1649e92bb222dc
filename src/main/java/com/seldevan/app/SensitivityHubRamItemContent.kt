/*
 * Renders one RamVariant chip in a lazy list; tapping it stores that variant in the shared
 * selection state.
 */
package com.seldevan.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun LazyItemScope.SensitivityHubRamItemContent(items: List<RamVariant>, index: Int, selectedRam: MutableState<RamVariant>) {
    val variant = items[index]
    // Matching is by label only, so variants that share a label all show as selected.
    val selected = selectedRam.value.label == variant.label
    RamTextChip(variant.label, selected, { selectRam(selectedRam, variant) })
}

private fun selectRam(selectedRam: MutableState<RamVariant>, variant: RamVariant) {
    selectedRam.value = variant
}
