package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

class MemberItemsIndexedKeyAt(
    private val prescriptions: List<Any?>
) : Function1<Int, Any?> {
    /**
     * An out-of-range index still throws because the item is read.
     */
    override fun invoke(index: Int): Any? {
        // The item is read, but every item shares the same (null) value.
        prescriptions[index]
        return null
    }
}
