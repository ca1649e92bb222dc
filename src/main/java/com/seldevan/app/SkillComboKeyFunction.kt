package com.seldevan.app

class SkillComboKeyFunction(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(p0: Int): Any {
        // Key gets both the index and the item; p0 must be within items.
        return key.invoke(p0, items.get(p0))
    }
}
