/*
 * Composable lazy-list item that fills its parent's size and centers a small gray notice naming
 * the selected map.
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

internal class HiddenPlacesNoDataItem(
    private val selectedMapName: MutableState<String>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        Box(
            modifier = with(scope) { Modifier.fillParentMaxSize() },
            contentAlignment = Alignment.Center
        ) {
            // Reading the shared state's value here recomposes this text whenever the selected map
            // changes, so the notice always names the current map.
            Text("No Data Found for ${selectedMapName.value}", color = Color.Gray, fontSize = 12.sp, fontFamily = goldmanFont)
        }
    }
}
