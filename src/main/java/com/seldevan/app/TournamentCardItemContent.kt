/*
 * Draws one tournament row by index. When isPremium is true it uses PremiumHighlightTournamentCard
 * with a MatchClickAction, and otherwise it uses PremiumTournamentCard with a
 * PremiumMatchClickAction. Both actions select the match and then run onTournamentClick.
 */
package com.seldevan.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TournamentCardItemContent(
    private val items: List<TournamentModel>,
    private val viewModel: MainViewModel,
    private val onTournamentClick: () -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, itIdx: Int) {
            // An index outside items throws.
            val tournament = items[itIdx]

            if (tournament.isPremium) {
            PremiumHighlightTournamentCard(
                tournament = tournament,
                onClick = MatchClickAction(viewModel, tournament, onTournamentClick),
                )
            } else {
            PremiumTournamentCard(
                tournament = tournament,
                onClick = PremiumMatchClickAction(viewModel, tournament, onTournamentClick))
        }
    }
}
