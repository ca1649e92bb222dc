/*
 * Draws a plain greeting text and provides a themed design-tool preview with a sample name.
 */
package com.seldevan.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.seldevan.app.ui.theme.BBGESPORTSTheme

@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) {
    // Builds the text by concatenation, so the name "Android" gives "Hello Android!".
    Text("Hello " + name + "!", modifier)
}

@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    BBGESPORTSTheme {
        Greeting("Android")
    }
}
