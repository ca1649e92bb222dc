/*
 * Renders the brand sidebar without holding any state of its own: the query text and the selected
 * brand come from the caller, which learns of edits through onQueryChange and of picks through
 * onSelect, and must pass back an updated filteredBrands. BrandList lays out the column and the
 * search field, then hands the lazy list's scope to buildBrandItems, which adds one
 * BrandSidebarItem per brand.
 */
package com.seldevan.app

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Brand sidebar: draws a fixed 140 dp column: the search field on top, then one row per brand in filteredBrands.
 */
@Composable
fun BrandList(
    filteredBrands: List<BrandDpi>,
    selectedBrand: BrandDpi,
    onSelect: (BrandDpi) -> Unit,
    searchQuery: String,
    onQueryChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(140.dp)
            .background(Color(0xFF0A0A0A).copy(alpha = 0.85f), RectangleShape)
            .border(width = 0.5.dp, color = Color.White.copy(alpha = 0.05f), shape = RectangleShape)
    ) {
        // The field is controlled: it shows searchQuery and only reports keystrokes, so typed text
        // appears once the caller feeds the new query back. In the 140 dp column, the padding sits
        // outside the width and height, which leaves a 120 dp wide, 48 dp tall field taking 68 dp
        // of height.
        TextField(
            value = searchQuery,
            onValueChange = onQueryChange,
            textStyle = TextStyle(
                color = Color.White,
                fontSize = 11.sp,
                fontFamily = goldmanFont,
                textAlign = TextAlign.Center
            ),
            placeholder = { Text("Search") },
            trailingIcon = {
                if (searchQuery.isNotEmpty()) {
                    // Clearing also goes through onQueryChange, and the icon disappears only when
                    // the caller hands back an empty query.
                    IconButton(onClick = { onQueryChange("") }) {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = "Clear",
                            tint = Color(0xFFFFDCE1),
                        )
                    }
                }
            },
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White.copy(alpha = 0.03f),
                unfocusedContainerColor = Color.White.copy(alpha = 0.03f),
                cursorColor = neonOrange,
                unfocusedIndicatorColor = Color.Transparent,
                focusedIndicatorColor = neonOrange
            ),
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(10.dp)
                .height(48.dp)
        )
        // No filtering happens here: the rows are filteredBrands as given.
        LazyColumn {
            // this is the LazyColumn's LazyListScope, passed explicitly because buildBrandItems is
            // a plain function rather than an extension on the scope.
            buildBrandItems(filteredBrands, selectedBrand, onSelect, this)
        }
    }
}

private fun buildBrandItems(
    brands: List<BrandDpi>,
    selectedBrand: BrandDpi,
    onSelect: (BrandDpi) -> Unit,
    scope: LazyListScope,
) {
    // Rows are added by index with no key, so an empty list shows only the search field, and item
    // slots are tracked by position as the filtered list changes.
    scope.items(brands.size) { index ->
        val brand = brands[index]
        // Selection matches by name, not identity: brands sharing a name highlight together,
        // and clicking selects that exact instance.
        val selected = selectedBrand.name == brand.name
        BrandSidebarItem(
            brand.name,
            selected,
            { onSelect(brand) },
        )
    }
}
