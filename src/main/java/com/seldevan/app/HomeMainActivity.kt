package com.seldevan.app

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

// The look that the screens share: one font, one accent colour (each under the names the files use)
// and the grid behind the screens.
val goldmanFont = FontFamily(Font(R.font.goldman_bold))

@get:JvmName("goldmanFontFamily")
val GoldmanFont get() = goldmanFont

@JvmName("goldmanFontFamilyOf")
fun getGoldmanFont(): FontFamily = goldmanFont

val neonOrange = Color(0xFFF0781F)

@get:JvmName("neonOrangeColor")
val NeonOrange get() = neonOrange

/** A square grid of thin lines over the whole screen, in the given colour. */
@Composable
fun BBG_Universal_Grid(color: Color) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        val step = 40.dp.toPx()
        var x = 0f
        while (x < size.width) { drawLine(color, Offset(x, 0f), Offset(x, size.height), 1f); x += step }
        var y = 0f
        while (y < size.height) { drawLine(color, Offset(0f, y), Offset(size.width, y), 1f); y += step }
    }
}

class HomeMainActivity : androidx.activity.ComponentActivity()
