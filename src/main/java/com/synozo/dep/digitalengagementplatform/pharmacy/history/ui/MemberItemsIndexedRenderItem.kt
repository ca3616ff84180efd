/*
 * Draws one row of the member list. The item at the index is cast to MemberPrescription and passed
 * to renderMemberItem at full width, together with its index and the shared selection state and
 * callback.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model.MemberPrescription

class MemberItemsIndexedRenderItem(
    private val prescriptions: List<Any?>,
    private val selected: MutableState<MemberPrescription>,
    private val onSelected: (MemberPrescription) -> Unit
) {
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // The cast fails at run time if the element is null or is not a MemberPrescription.
        val prescription = prescriptions[index] as MemberPrescription
        renderMemberItem(
            modifier = Modifier.Companion.fillMaxWidth(),
            index,
            prescription,
            selected = selected,
            onSelected = onSelected
        )
    }
}
