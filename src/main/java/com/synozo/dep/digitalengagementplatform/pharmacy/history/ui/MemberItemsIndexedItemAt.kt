/*
 * Maps an index to content(index, items[index]). An out-of-range index throws
 * IndexOutOfBoundsException.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

class MemberItemsIndexedItemAt(
    private val content: (Int, Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return content(index, items[index])
    }
}
