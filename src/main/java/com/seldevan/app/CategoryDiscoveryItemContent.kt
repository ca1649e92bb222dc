/*
 * Draws one discovery card per index. It counts the tournaments in the shared state whose category
 * matches this entry and whose status is LIVE, then passes that count and a CategorySelectAction
 * to CategoryDiscoveryCard.
 */
package com.seldevan.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class CategoryDiscoveryItemContent(
    private val items: List<DiscoveryCategoryModel>,
    private val tournamentList: State<List<TournamentModel>>,
    private val viewModel: MainViewModel,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, itIdx: Int) {
            val category = items[itIdx]

            // The category match ignores case, but the status must equal "LIVE" exactly, so "live"
            // is not counted. The count is recomputed on every recomposition that reads the list.
            val catLiveCount =
                tournamentList.value.count {
                    it.category.equals(
                        category.targetCategory,
                        ignoreCase = true,
                    ) &&
                        it.status == "LIVE"
                }

            CategoryDiscoveryCard(
                category = category,
                catLiveCount = catLiveCount,
                onSelect = CategorySelectAction(viewModel, category))
    }
}
