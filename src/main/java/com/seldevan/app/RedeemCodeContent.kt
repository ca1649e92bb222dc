/*
 * Renders a story item's redeem code as large yellow text in goldmanFont, with 20 dp of padding on
 * every side. The item is fixed when the object is built, so showing a different code needs a new
 * instance.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Shows the redeem code of a story item in the story viewer. */
internal class RedeemCodeContent(private val currentItem: StoryItem) {
    /**
     * Because the size is given in sp, the code's text scales with the user's system font-size
     * setting.
     */
    @Composable
    fun Content() { Text(
                                                text = currentItem.redeemCode,
                                                modifier = Modifier.padding(20.dp),
                                                color = androidx.compose.ui.graphics.Color.Yellow,
                                                fontSize = 32.sp,
                                                fontFamily = goldmanFont
                                            ) } }
