/*
 * Closes the prescription details dialog by setting the shared showDialog state to false.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

import androidx.compose.runtime.MutableState

class PrescriptionDetailsDialogDismiss(
    private val showDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke(): Unit {
        showDialog.value = false
    }
}
