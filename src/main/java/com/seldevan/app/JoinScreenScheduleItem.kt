/*
 * Draws the schedule section of the join screen's lazy list: a dimmed small heading, then a card
 * with the selected match's date and timing, then a 25dp gap before the next item. The match is
 * taken from the State passed in at construction, so the same instance shows whichever match the
 * caller sets.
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
 * The match must be non-null while this item is composed; both `!!` reads throw
 * NullPointerException otherwise.
 */
internal class JoinScreenScheduleItem(private val matchState: State<TournamentModel?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            Modifier.padding(horizontal = 20.dp), 
            verticalArrangement = Arrangement.Top, 
            horizontalAlignment = Alignment.Start
        ) { 
            // At 60% white and 11sp, this heading is quieter than the prize section's full-white
            // 14sp one.
            Text(
                "SCHEDULE INFO", 
                modifier = Modifier.padding(bottom = 10.dp), 
                color = Color.White.copy(alpha = 0.6f), 
                fontSize = 11.sp, 
                fontFamily = goldmanFont
            )
            // Reading the state value during composition subscribes this item, so setting a
            // different match recomposes it with new date and timing.
            MatchTimingCard(matchState.value!!.date, matchState.value!!.timing)
            // Separates this section from the next list item.
            Spacer(Modifier.height(25.dp)) 
        }
    }
}
