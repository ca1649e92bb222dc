package com.seldevan.app

class SkillComboContentType(private val items: List<Any?>) : Function1<Int, Any?> {
    /**
     * Indexing still throws for an out-of-range index even though the result is always null.
     */
    override fun invoke(index: Int): Any? {
        // Every item shares the same (null) content type
        items[index]
        return null
    }
}
