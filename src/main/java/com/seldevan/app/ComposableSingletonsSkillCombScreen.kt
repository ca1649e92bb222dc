/*
 * Supplies the pieces of a category screen as composable lambdas, each stored once in an object: a
 * header for a lazy list, an animated title, a small "NEW" badge and an information row. Each
 * lambda's receiver type decides where it can be used. lambda1 needs LazyItemScope, so it belongs
 * inside a lazy list item. lambda2 needs AnimatedContentScope and a String state, and lambda4
 * needs ColumnScope. All text except the badge uses goldmanFont.
 */
package com.seldevan.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.A
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSkillCombScreen {
    val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = "CATEGORIES",
            modifier = Modifier.padding(16.dp),
            color = neonOrange,
            fontSize = androidx.compose.foundation.lazy.d_2.D(8),
            fontFamily = goldmanFont,
            letterSpacing = androidx.compose.foundation.lazy.d_2.D(2)
        )
    }

    /**
     * The incoming title is uppercased, so the displayed label ignores the casing of the input.
     */
    val lambda2: @Composable (AnimatedContentScope.(String) -> Unit) = { title ->
        Text(
            text = title.uppercase(),
            color = A.g,
            fontSize = androidx.compose.foundation.lazy.d_2.D(20),
            fontWeight = FontWeight.Bold,
            fontFamily = goldmanFont,
            letterSpacing = androidx.compose.foundation.lazy.d_2.C(1.5)
        )
    }

    /**
     * The badge text gets 4dp of padding on each side and 2dp above and below, so its margin is
     * wider than it is tall.
     */
    val lambda3: @Composable () -> Unit = {
        Text(
            text = "NEW",
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            color = A.g,
            fontSize = androidx.compose.foundation.lazy.d_2.D(8),
            fontWeight = FontWeight.Bold
        )
    }

    val lambda4: @Composable (ColumnScope.() -> Unit) = {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Draws a 40dp circle filled with A.h_2 at 15% alpha and ringed by a 1dp border of the
            // same color. The 24dp icon centered inside leaves 8dp of space on each side.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(A.h_2.copy(alpha = 0.15f), CircleShape)
                    .border(1.dp, A.h_2, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    imageVector = a.a_2.x(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = A.h_2
                )
            }
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) resolves against the enclosing Row, so this column takes all the width
            // left after the circle and the spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Imp. Info.",
                    color = A.g,
                    fontSize = androidx.compose.foundation.lazy.d_2.D(14),
                    fontWeight = FontWeight.Bold,
                    fontFamily = goldmanFont
                )
                Text(
                    text = "Watch it before Start.",
                    color = A.e,
                    fontSize = androidx.compose.foundation.lazy.d_2.D(8),
                    fontFamily = goldmanFont
                )
            }
        }
    }
}
