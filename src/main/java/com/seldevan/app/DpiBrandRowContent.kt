package com.seldevan.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// Horizontal row with one entry per variant of the selected brand.
@Composable
fun VariantPicker(
    selectedBrand: BrandDpi,
    selectedRam: DpiVariant,
    onSelect: (DpiVariant) -> Unit,
) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An empty variant list gives an empty row.
        val variants = selectedBrand.variants
        // A click passes on the whole variant object, not just its label.
        items(variants) { variant ->
            // Matched by ramLabel, so variants with equal labels all show as selected.
            RamTextChip(
                variant.ramLabel,
                selectedRam.ramLabel == variant.ramLabel,
                { onSelect(variant) },
            )
        }
    }
}
