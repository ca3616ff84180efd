/*
 * Text-change callback that ignores every string it receives.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

object MemberSelectDialogOnTextChanged : Function1<String, Unit> {
    override fun invoke(text: String) {}
}
