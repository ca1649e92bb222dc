/*
 * Holds composable lambdas as object properties, each built once at object initialization and then
 * reused. lambda3 and lambda4 take an AnimatedContentScope receiver plus a target state, which is
 * the form AnimatedContent content uses.
 */
package com.seldevan.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.A
import androidx.compose.ui.text.font.FontWeight

internal object ComposableSingletonsSensitivityScreen {
    val lambda1: @Composable () -> Unit = SensitivitySearchPlaceholder()

    val lambda2: @Composable () -> Unit = SensitivityClearIcon()

    /**
     * Input casing never matters, because "Ab" and "AB" both display as "AB".
     */
    val lambda3: @Composable (AnimatedContentScope.(String) -> Unit) = { brandName ->
        Text(
            text = brandName.uppercase(),
            color = A.g,
            fontSize = androidx.compose.foundation.lazy.d_2.D(22),
            fontWeight = FontWeight.Bold,
            fontFamily = goldmanFont,
            letterSpacing = androidx.compose.foundation.lazy.d_2.C(1.2)
        )
    }

    val lambda4: @Composable (AnimatedContentScope.(RamVariant) -> Unit) = { targetRam ->
        SensiDetailCard(targetRam)
    }
}
