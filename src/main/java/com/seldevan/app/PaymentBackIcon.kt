/*
 * Holds a composable that draws a white back-arrow icon at the size Icon gives by default; callers
 * place it by calling PaymentBackIcon.invoke() inside composition.
 */
package com.seldevan.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object PaymentBackIcon {
    @Composable
    fun invoke() {
        // A null contentDescription means screen readers skip this back arrow icon.
        Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
    }
}
