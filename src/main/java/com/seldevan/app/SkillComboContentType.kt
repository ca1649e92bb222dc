package com.seldevan.app

class SkillComboContentType(private val items: List<Any?>) : Function1<Int, Any?> {
    /**
     * Indexing still throws for an out-of-range p0 even though the result is always null.
     */
    override fun invoke(p0: Int): Any? {
        // Every item shares the same (null) content type
        items.get(p0)
        return null
    }
}
