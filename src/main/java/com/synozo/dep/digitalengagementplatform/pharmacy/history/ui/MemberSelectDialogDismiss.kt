/*
 * Closes the dialog by setting the shared showDialog state to false, with no other effect.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

import androidx.compose.runtime.MutableState

class MemberSelectDialogDismiss(
    private val showDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke(): Unit {
        showDialog.value = false
    }
}
