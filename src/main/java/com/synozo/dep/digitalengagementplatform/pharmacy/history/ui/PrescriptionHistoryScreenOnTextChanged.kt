/*
 * Text-change callback that ignores its input and does nothing.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

object PrescriptionHistoryScreenOnTextChanged : Function1<String, Unit> {
    override fun invoke(text: String) {}
}
