package com.seldevan.app

class TournamentKeyLookupAlt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Looks up the key of the item at itIdx; an out-of-range index throws.
     */
    override fun invoke(itIdx: Int): Any = key(items[itIdx])
}
