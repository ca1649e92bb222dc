/*
 * Shows a CompactImpInfoBlock with a lambda that opens one of two videos in the app, picked from
 * the selected brand's name at the moment the lambda runs.
 */
package com.seldevan.app

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun AnimatedVisibilityScope.CompactImpVideoContent(
    context: Context,
    selectedBrand: MutableState<BrandDpi>,
) {
    CompactImpInfoBlock({
        val brandName = selectedBrand.value.name
        // Case-sensitive substring test: "APPLE_X" gets the first video, while "Apple" or an empty
        // name gets the second.
        val videoUrl = if (brandName.contains("APPLE")) {
            "https://www.youtube.com/watch?v=jfEg7r1zK-k"
        } else {
            "https://www.youtube.com/watch?v=CLglaJtbJ_o"
        }
        openVideoInApp(context, videoUrl)
    })
}
