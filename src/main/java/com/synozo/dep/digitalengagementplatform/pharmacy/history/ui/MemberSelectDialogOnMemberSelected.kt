/*
 * Writes the chosen member into the shared selected state, so anything reading that state
 * recomposes with the new value.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

import androidx.compose.runtime.MutableState
import com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model.MemberPrescription

class MemberSelectDialogOnMemberSelected(
    private val selected: MutableState<MemberPrescription>
) : Function1<MemberPrescription, Unit> {
    override fun invoke(member: MemberPrescription): Unit {
        selected.value = member
    }
}
