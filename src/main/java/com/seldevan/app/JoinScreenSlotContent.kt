/*
 * Renders a summary strip for joining a match: the entry fee on the left, the chosen slot number
 * in a bordered badge in the middle, and the user's balance on the right. All three values come
 * from state holders passed to the constructor and are read during composition, so a change to any
 * of them recomposes the strip. The strip only reads these states and never writes to them.
 */
package com.seldevan.app

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class JoinScreenSlotContent(
    private val match: State<TournamentModel?>,
    private val selectedSlot: IntState,
    private val userBalance: State<Int?>
) {
    @Composable
    operator fun invoke() {
        // SpaceBetween pins the first column to the start and the last column to the end, which
        // leaves the slot badge between them with equal gaps on each side.
        Row(
            modifier = Modifier.padding(15.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text("ENTRY FEE", color = Color.Gray, fontSize = 9.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(R.drawable.bbg_coin), null, Modifier.size(16.dp))
                    Spacer(Modifier.width(6.dp))
                    // match.value must be non-null when this composes, or the !! throws; the fee
                    // is shown as a plain integer string.
                    Text(match.value!!.entryFee.toString(), color = neonOrange, fontSize = 15.sp, fontWeight = FontWeight.ExtraBold, fontFamily = goldmanFont)
                }
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Modifier order matters: clip comes before background so the translucent fill
                // takes the rounded shape, and padding comes after border so the 12 by 4 dp
                // spacing sits inside the outline.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(neonOrange.copy(alpha = 0.1f))
                        .border(1.dp, neonOrange.copy(alpha = 0.5f), RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("SLOT", color = neonOrange, fontSize = 8.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
                        // Prefixes the slot value with a hash, so an intValue of 3 shows as #3.
                        Text(
                            "#" + selectedSlot.intValue,
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Black,
                            fontFamily = goldmanFont
                        )
                    }
                }
            }
            // Alignment.End right-aligns both the caption and the coin row, so the balance sits
            // against the right edge of the strip.
            Column(horizontalAlignment = Alignment.End) {
                Text("YOUR BALANCE", color = Color.Gray, fontSize = 9.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(R.drawable.bbg_coin), null, Modifier.size(16.dp))
                    Spacer(Modifier.width(6.dp))
                    // userBalance is nullable, and Kotlin's toString on a null value yields the
                    // literal text null, so a null balance appears as that word.
                    Text(userBalance.value.toString(), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.ExtraBold, fontFamily = goldmanFont)
                }
            }
        }
    }
}
