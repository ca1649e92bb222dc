/*
 * Draws the prize section of the join screen's lazy list: a heading in the goldman font, then the
 * prize box with the selected match's prize pool and per-kill reward, then a 25dp gap. The match
 * comes from the State given at construction and is read at composition, so one instance serves
 * whatever match the caller sets.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The match must be non-null while this item is composed; prizePool and perKill are both read
 * through `!!`.
 */
internal class JoinScreenPrizeItem(private val matchState: State<TournamentModel?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            Modifier.padding(horizontal = 20.dp), 
            verticalArrangement = Arrangement.Top, 
            horizontalAlignment = Alignment.Start
        ) { 
            // The 12dp bottom padding keeps the heading off the box, and the column's start
            // alignment keeps both flush with the 20dp inset.
            Text(
                "PRIZE DISTRIBUTION", 
                modifier = Modifier.padding(bottom = 12.dp), 
                color = Color.White, 
                fontSize = 14.sp, 
                fontFamily = goldmanFont
            )
            // Reading the state value here makes the box recompose whenever a different match is
            // set.
            PrizeDistributionBox(matchState.value!!.prizePool, matchState.value!!.perKill)
            // Vertical gap before the next item; the padding above is horizontal only.
            Spacer(Modifier.height(25.dp)) 
        }
    }
}
