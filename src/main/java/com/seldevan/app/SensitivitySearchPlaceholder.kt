/*
 * Supplies the placeholder content for a search field: a small gray Search label centred across
 * the full width. Because invoke returns the lambda instead of drawing, callers pass the call's
 * result into a placeholder slot rather than calling it inside composition.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal object SensitivitySearchPlaceholder {
    /**
     * Calling the object, as SensitivitySearchPlaceholder(), yields the no-argument
     * content lambda.
     */
    operator fun invoke(): @Composable (() -> Unit) = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The Box fills the width so that Center alignment puts the label in the middle of the
            // field rather than at its start.
            Text("Search", color = Color.Gray, fontSize = 10.sp)
        }
    }
}
