package com.seldevan.app

/**
 * Key function for items in [LazyColumn].
 */
private class LeaderboardItemKey(
    private val key: (Int, LegendUser) -> Any,
    private val items: List<LegendUser>,
    ) : (Int) -> Any {
    /**
     * LazyColumn requires unique keys, so the supplied function must give each player a distinct
     * key.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
