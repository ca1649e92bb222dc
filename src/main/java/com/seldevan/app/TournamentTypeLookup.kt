package com.seldevan.app

class TournamentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Looks up the content type of the item at itIdx; an out-of-range index throws.
     */
    override fun invoke(itIdx: Int): Any? = contentType(items[itIdx])
}
