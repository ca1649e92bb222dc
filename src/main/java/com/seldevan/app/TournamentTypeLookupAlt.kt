package com.seldevan.app

class TournamentTypeLookupAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Looks up the content type of the item at index; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
