/*
 * Draws one statistic as a stacked pair: a large value line, optionally led by a coin image, above
 * a small label. All four constructor values are fixed for each instance, so showing a different
 * value needs a new StatItem. Calling the instance runs the composable body, which must happen
 * inside a composable.
 */
package com.seldevan.esports.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevan.app.R
import com.seldevan.app.goldmanFont

/**
 * The color parameter tints only the value text. The value and label strings are shown exactly as
 * passed, with no formatting here.
 */
class StatItem(private val label: String, private val isCoin: Boolean, private val value: String, private val color: Color) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Value with an optional coin icon in front of it
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When isCoin is false, neither the image nor the 4 dp spacer is emitted, so the
                // value stands alone, centered by the column.
                if (isCoin) {
                    Image(
                        painterResource(R.drawable.bbg_coin),
                        null,
                        Modifier.size(16.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                }
                // At 18 sp the value text is twice the label's 9 sp.
                Text(text = value, color = color, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold, fontFamily = goldmanFont)
            }
            // The label always uses Color.Gray, whatever color is passed.
            Text(text = label, color = Color.Gray, fontSize = 9.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
        }
    }
}
