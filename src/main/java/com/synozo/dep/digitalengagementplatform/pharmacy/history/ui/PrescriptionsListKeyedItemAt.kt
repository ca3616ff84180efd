/*
 * Returns key applied to the item at an index, turning a position into that item's key.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

class PrescriptionsListKeyedItemAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
)  : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
