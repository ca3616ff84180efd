/*
 * Looks up the item at an index and returns block applied to that item alone.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

class PrescriptionsListItemAt(
    private val block: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return block(item)
    }
}
