/*
 * Supplies a small gray clear icon as a composable lambda. Each call of the object builds a new
 * lambda, which can be passed straight into an icon slot such as a text field's trailing icon.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object SensitivityClearIcon {
    /**
     * Calling the object yields the icon lambda. Unlike decorative icons, it gives screen readers
     * the description "Clear".
     */
    operator fun invoke(): @Composable (() -> Unit) = {
        Icon(a.a_2.s(), "Clear", tint = Color.Gray, modifier = Modifier.size(16.dp))
    }
}
