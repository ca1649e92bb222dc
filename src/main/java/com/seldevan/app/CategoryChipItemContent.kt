/*
 * Draws one category chip in a lazy row. It picks the category string by index and compares it
 * with the selected-category state. The result switches the chip's scale, background gradient,
 * border and text style. The background tint comes from the first hex color of the matching
 * dynamic category, or neonOrange when there is none. Both State values are read inside invoke, so
 * the chip recomposes when the selection or the dynamic category list changes, and a tap calls
 * selectCategory with the stored context and view model.
 */
package com.seldevan.app

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class CategoryChipItemContent(
    private val items: List<String>,
    private val selectedCategory: State<String>,
    private val dynamicCategories: State<List<DiscoveryCategoryModel>>,
    private val context: android.content.Context,
    private val viewModel: MainViewModel,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, itIdx: Int) {
            // The index comes from the lazy list, and an index outside items throws.
            val cat = items[itIdx]

            // The selection check is exact and case-sensitive, while the dynamic-category lookup
            // below ignores case, so "Racing" is tinted by a "racing" entry but does not count as
            // selected when the selection is "racing".
            val isSelected = selectedCategory.value == cat

            // The scale animates toward 1.05 when the chip becomes selected and back to 1.0 when
            // it is deselected. The empty label only affects animation tooling.
            val scale by androidx.compose.animation.core.animateFloatAsState(
                targetValue = if (isSelected) 1.05f else 1.0f,
                label = "",
            )

            // 🔥 Dynamic neon glow from the category's first hex color
            val dynamicCatData = dynamicCategories.value.find { it.targetCategory.equals(cat, ignoreCase = true) }
            // Keying remember on the matched model means the hex string is parsed again only when
            // a different (non-equal) model is matched, not on every recomposition.
            val glowColor = androidx.compose.runtime.remember(dynamicCatData) {
                // A missing match, a null hexColors or an empty list all skip the parse and fall
                // back to neonOrange.
                dynamicCatData?.hexColors?.firstOrNull()?.let { hexStr ->
                    try {
                        // parseColor accepts forms such as "#FF8800" or "#80FF8800". For a
                        // malformed string it throws IllegalArgumentException, which is caught
                        // below.
                        androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(hexStr))
                    } catch (e: Exception) {
                        neonOrange
                    }
                } ?: neonOrange
            }

            // Modifier order matters here. Scaling is applied first, so the whole chip grows. clip
            // comes before background and clickable, so the gradient and the touch ripple stay
            // inside the 14dp corners. padding comes last, so the text sits inside the border.
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier.graphicsLayer(
                    scaleX = scale,
                    scaleY = scale)
                    // 🔥 ROUNDED CHIP + AMOLED GRADIENT
                    .clip(RoundedCornerShape(14.dp))
                    .background(
                        brush = if (isSelected) {
                            // On a selected chip, the category's glow color fades from 20% to 5%
                            // alpha from left to right.
                            androidx.compose.ui.graphics.Brush.horizontalGradient(
                                listOf(
                                    glowColor.copy(alpha = 0.2f),
                                    glowColor.copy(alpha = 0.05f),
                                )
                            )
                        } else {
                            // An unselected chip goes from a faint white to solid black.
                            androidx.compose.ui.graphics.Brush.horizontalGradient(
                                listOf(
                                    androidx.compose.ui.graphics.Color.White.copy(
                                        alpha = 0.05f
                                    ),
                                    androidx.compose.ui.graphics.Color.Black,
                                )
                            )
                        }
                    )
                    .clickable {
                        // The tap passes this chip's own category string, not the current
                        // selection.
                        selectCategory(context, viewModel, cat)
                    }
                    .border(
                        width = if (isSelected) 1.2.dp else 0.5.dp,
                        brush = if (isSelected) {
                            // The selected border always uses the fixed orange pair and never
                            // glowColor, so only the fill reflects the category's color.
                            androidx.compose.ui.graphics.Brush.linearGradient(
                                listOf(
                                    neonOrange,
                                    androidx.compose.ui.graphics.Color(0xFFFF4500),
                                )
                            )
                        } else {
                            SolidColor(
                                androidx.compose.ui.graphics.Color.White.copy(
                                    alpha = 0.1f
                                )
                            )
                        },
                        shape = RoundedCornerShape(14.dp),
                    )
                    .padding(horizontal = 18.dp, vertical = 10.dp),
            ) {
                // Only the displayed text is uppercased. cat keeps its case for the selection
                // check and the click.
                Text(
                    cat.uppercase(),
                    style = androidx.compose.ui.text.TextStyle(
                        color = if (isSelected) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.LightGray,
                        fontSize = 11.sp,
                        fontWeight = if (isSelected) FontWeight.Black else FontWeight.Bold,
                        fontFamily = goldmanFont,
                        letterSpacing = 1.2.sp,
                        shadow = if (isSelected) androidx.compose.ui.graphics.Shadow(
                            color = neonOrange,
                            blurRadius = 10f
                        ) else null
                    ),
                )
            }
    }
}
