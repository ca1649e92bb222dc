/*
 * Lays out three reward figures from a TournamentModel in one row, each passed to
 * HighlightRewardItem as a label, the field's toString() text and a brush. Only the prize uses the
 * caller's metallicBrush; the other two brushes are built here.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

private class PremiumHighlightRewardsContent(
    private val model: TournamentModel,
    private val metallicBrush: Brush
) {

    @Composable
    fun Content(
        
    ) {
        // Rewards highlight section
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // SpaceBetween puts PRIZE and ENTRY at the Row's edges with PER KILL between them,
            // across whatever width the Row is measured at.
            HighlightRewardItem("PRIZE", model.prizePool.toString(), metallicBrush)
            HighlightRewardItem("PER KILL", model.perKill.toString(), Brush.horizontalGradient(listOf(Color.White, Color.LightGray)))
            HighlightRewardItem("ENTRY", model.entryFee.toString(), SolidColor(neonOrange))
        }
    }

}
