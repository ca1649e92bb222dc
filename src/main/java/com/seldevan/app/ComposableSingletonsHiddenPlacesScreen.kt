/*
 * Declares two top-level composable lambdas for a hidden-places screen. One is a section label
 * meant to be a lazy list item, and the other is a title meant to be AnimatedContent content.
 */
package com.seldevan.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val hiddenPlacesMapsItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Maps",
        Modifier.padding(12.dp),
        neonOrange,
        9.sp,
        fontFamily = goldmanFont,
        letterSpacing = 2.sp
    )
}
/**
 * The title is uppercased before display, so a target state of "maps" is shown as "MAPS" however
 * the caller cases it.
 */
internal val hiddenPlacesTitle: @Composable AnimatedContentScope.(String) -> Unit = { title ->
    Text(
        title.uppercase(),
        color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = goldmanFont
    )
}
