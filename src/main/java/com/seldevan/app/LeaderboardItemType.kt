package com.seldevan.app

/**
 * Content type for the LazyColumn items.
 */
private class LeaderboardItemType(
    private val items: List<LegendUser>,
) : (Int) -> Any? {
    /**
     * Always returns null, so every row shares one content type and rows can reuse each other's
     * compositions.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
