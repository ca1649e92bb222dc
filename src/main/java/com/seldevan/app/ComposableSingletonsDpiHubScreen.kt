/*
 * Holds reusable Compose content lambdas for a screen's top bar, warning banner and info row. Each
 * is stored once in an object field, so callers pass the same lambda instance instead of building
 * a new one on every recomposition. Each lambda goes into a slot that matches its receiver:
 * AnimatedContent for the title, AnimatedVisibility for the warning, and a Column for the info
 * row. The fields share no state, only the neonOrange and goldmanFont styling values.
 */
package com.seldevan.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsDpiHubScreen {
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, "Back", tint = Color(4281939749L))
    }
    internal val bugReportIcon: @Composable () -> Unit = {
        Icon(Icons.Default.BugReport, "Bug report", tint = neonOrange)
    }
    /**
     * The receiver lets this be passed straight to AnimatedContent, where title is the target
     * state. Color.Unspecified makes Text take its color from the surrounding style or content
     * color.
     */
    internal val brandTitle: @Composable AnimatedContentScope.(String) -> Unit = { title ->
        Text(title,
            color = Color.Unspecified, fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold, fontFamily = goldmanFont)
    }
    /**
     * The modifier order matters: clip comes before background so the faint tint fills only the
     * rounded 10.dp shape, and padding comes last so the 10.dp inset sits inside the border.
     */
    internal val useWarning: @Composable AnimatedVisibilityScope.() -> Unit = {
        val bg = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(neonOrange.copy(alpha = 0.05f))
            .border(0.5.dp, neonOrange.copy(alpha = 0.15f), RoundedCornerShape(10.dp))
            .padding(10.dp)
        Box(bg, Alignment.TopStart) {
            Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
                Text("\u26a0\ufe0f", fontSize = 12.sp)
                Spacer(Modifier.width(8.dp))
                Text("Only use when playing FF not for normal Device use..Watch *Imp. Info. before apply. ",
                    color = Color(4294765525L).copy(alpha = 0.8f), fontSize = 9.sp,
                    fontFamily = goldmanFont, lineHeight = 12.sp)
            }
        }
    }
    /**
     * The ColumnScope receiver only restricts where this can be placed; the body itself is a
     * single full-width Row.
     */
    internal val impInfoRow: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(26.dp).background(Color(4278249078L).copy(alpha = 0.1f), CircleShape),
                contentAlignment = Alignment.Center) {
                Text("▶", color = Color(4278249078L), fontSize = 10.sp)
            }
            Spacer(Modifier.width(12.dp))
            // Weight 1 with fill true gives this column all the width left after the 26.dp circle,
            // the 12.dp spacer and the label, which pushes "[ WATCH ]" to the row's end.
            Column(Modifier.weight(1.0f, true)) {
                Text("*Imp Info.", color = Color(4278249078L), fontSize = 10.sp,
                    fontWeight = FontWeight.Bold, fontFamily = goldmanFont,
                    letterSpacing = 0.5.sp)
                Text("before apply..", color = Color.Gray, fontSize = 8.sp, fontFamily = goldmanFont)
            }
            Text("[ WATCH ]", color = Color(4278249078L), fontSize = 9.sp,
                fontWeight = FontWeight.ExtraBold, fontFamily = goldmanFont)
        }
    }
    internal val testedLabel: @Composable () -> Unit = {
        Text("[ TESTED ]", Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = Color(4278249078L), fontSize = 9.sp, fontFamily = goldmanFont)
    }
}
