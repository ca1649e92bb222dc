package com.seldevan.app

class SkillComboKeyFunction(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // Key gets both the index and the item; index must be within items.
        return key(index, items[index])
    }
}
