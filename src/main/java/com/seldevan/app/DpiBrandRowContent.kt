package com.seldevan.app

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Horizontal row with one entry per variant of the selected brand.
@Composable
fun AnimatedVisibilityScope.DpiBrandRowContent(
    selectedBrand: MutableState<DpiBrand>,
    selectedRam: MutableState<DpiVariant>,
) {
    val spacing = Arrangement.spacedBy(8.dp)
    LazyRow(
        horizontalArrangement = spacing,
    ) {
        // Reading the brand inside the row content makes the row rebuild when the selected brand
        // changes. An empty variant list gives an empty row.
        val variants = selectedBrand.value.variants
        // A click stores the whole variant object, not just its label.
        items(variants) { variant ->
            BasicText(
                text = variant.ramLabel,
                modifier = Modifier.clickable { selectedRam.value = variant },
            )
        }
    }
}
