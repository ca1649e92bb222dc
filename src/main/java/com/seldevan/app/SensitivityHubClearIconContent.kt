/*
 * Shows a clear button only while the search query is non-empty; pressing it empties the shared
 * query.
 */
package com.seldevan.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun SensitivityHubClearIconContent(searchQuery: MutableState<String>) {
    // Clearing changes the state, which recomposes this function, and the button then disappears.
    if (searchQuery.value.isNotEmpty()) {
        IconButton({
            searchQuery.value = ""
        }) {
            Icon(Icons.Default.Clear, contentDescription = null)
        }
    }
}
