/*
 * Draws the label for a confirm-and-pay button. It shows a bold black caption, a coin image and
 * the current match's entry fee in one vertically centred row, and it recomposes when the match
 * state changes.
 */
package com.seldevan.app

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ConfirmPayButtonContent(
    private val match: State<TournamentModel?>
) {
    @Composable
    fun RowScope.invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "CONFIRM & PAY ",
                color = Color.Black,
                fontFamily = goldmanFont,
                fontWeight = FontWeight.ExtraBold
            )
            Image(painterResource(R.drawable.bbg_coin), null, Modifier.size(20.dp))
            Spacer(Modifier.width(4.dp))
            // match.value must be non-null whenever this composes, or the !! throws a
            // NullPointerException.
            Text(
                match.value!!.entryFee.toString(),
                color = Color.Black,
                fontFamily = goldmanFont,
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
}
