package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

// Every item shares the same (null) content type.
object PrescriptionsListContentType : Function1<Any?, Nothing?> {
    /**
     * Any item, including null, is accepted; the argument is never read.
     */
    override fun invoke(item: Any?) = null
}
