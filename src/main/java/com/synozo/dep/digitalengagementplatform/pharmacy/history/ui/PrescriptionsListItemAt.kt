package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

class PrescriptionsListItemAt(
    private val block: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Only the item reaches block; the index is not passed on.
     */
    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return block(item)
    }
}
