package com.seldevan.app

/**
 * Resolves the key of the item at the given index.
 */
class SkillCombItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Passes the item, not the index, to key; index must be a valid index into items.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
