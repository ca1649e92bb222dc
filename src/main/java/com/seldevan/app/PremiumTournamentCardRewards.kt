/*
 * Shows a tournament's prize pool, per-kill amount and entry fee side by side, each as a coloured
 * RewardItem, with faint dividers between them.
 */
package com.seldevan.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun PremiumTournamentCardRewards(match: TournamentModel) {
    Row(
        modifier = Modifier
            .padding(vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each item has weight 1f, so the three split equally whatever width the 1 dp dividers
        // leave, and each value appears as plain toString output.
        RewardItem(Modifier.weight(1f), "BOOYAH", match.prizePool.toString(), Color(0xFFFFD700))
        // The divider is 1 dp wide, 30 dp tall and white at 10% alpha.
        Spacer(Modifier.height(30.dp).width(1.dp).background(Color.White.copy(alpha = 0.1f), RectangleShape))
        RewardItem(Modifier.weight(1f), "PER KILL", match.perKill.toString(), Color.White)
        Spacer(Modifier.height(30.dp).width(1.dp).background(Color.White.copy(alpha = 0.1f), RectangleShape))
        RewardItem(Modifier.weight(1f), "ENTRY FEE", match.entryFee.toString(), neonOrange)
    }
}
