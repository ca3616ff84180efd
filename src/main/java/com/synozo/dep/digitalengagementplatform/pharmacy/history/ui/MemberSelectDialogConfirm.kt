/*
 * Confirms the dialog by reading the mid of the selected member and passing it to onSelect. It
 * then closes the dialog by clearing showDialog.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

import androidx.compose.runtime.MutableState
import com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model.MemberPrescription

class MemberSelectDialogConfirm(
    private val onSelect: (String) -> Unit,
    private val selected: MutableState<MemberPrescription>,
    private val showDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke(): Unit {
        val mid = selected.value.mid
        onSelect(mid)
        showDialog.value = false
    }
}
