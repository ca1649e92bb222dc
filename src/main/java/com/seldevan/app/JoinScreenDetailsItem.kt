/*
 * Draws the match-details row of the join screen's lazy list: two equal-width cards, one for the
 * selected match's map and one for its format, both over the same orange-to-clear gradient. The
 * match comes from the MutableState given at construction and is read on every composition, so the
 * caller must set it before this item is shown.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The match must be non-null whenever this item is composed; each `!!` read throws
 * NullPointerException otherwise.
 */
internal class JoinScreenDetailsItem(private val matchState: MutableState<TournamentModel?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The three stops are evenly spaced, so the 60% orange fades out by half height and the
        // lower half stays clear.
        val brush = Brush.verticalGradient(listOf(neonOrange.copy(alpha = 0.6f), Color.Transparent, Color.Transparent))
        // Equal weights split the width left after the 15dp gap evenly between both cards.
        Row(Modifier.fillMaxWidth().padding(20.dp), horizontalArrangement = Arrangement.spacedBy(15.dp), verticalAlignment = Alignment.Top) { 
            // Reading the state here subscribes the row, so setting a different match recomposes
            // both cards with that match's map and format.
            DetailSmallCard("MAP", matchState.value!!.map, R.drawable.mapp, modifier = Modifier.weight(1f), brush)
            DetailSmallCard("MATCH TYPE", matchState.value!!.format, R.drawable.solo, modifier = Modifier.weight(1f), brush) 
        }
    }
}
