/*
 * Renders one brand entry of a lazy list; tapping it stores that brand in the shared selection
 * state.
 */
package com.seldevan.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun LazyItemScope.SensitivityHubBrandItemContent(items: List<BrandSensi>, index: Int, selectedBrand: MutableState<BrandSensi>) {
    val brand = items[index]
    // Matching is by name only, so brands that share a name all show as selected.
    val selected = selectedBrand.value.name == brand.name
    BrandSidebarItem(brand.name, selected, { selectBrand(selectedBrand, brand) })
}

private fun selectBrand(selectedBrand: MutableState<BrandSensi>, brand: BrandSensi) {
    selectedBrand.value = brand
}
