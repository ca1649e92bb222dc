/*
 * Click callback that first selects the captured match in the view model, then runs
 * onTournamentClick.
 */
package com.seldevan.app

internal class PremiumMatchClickAction(
    private val viewModel: MainViewModel,
    private val match: TournamentModel,
    private val onTournamentClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectMatch(match)
        onTournamentClick()
    }
}
