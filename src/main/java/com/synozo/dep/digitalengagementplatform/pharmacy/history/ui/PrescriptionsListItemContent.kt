/*
 * Draws one entry of the prescription list. The item is cast to PrescriptionInformation, shown in
 * a 220 dp clickable cell and followed by a spacing gap. Each entry keeps its own remembered
 * dialog flag. Clicking the cell sets that flag to true, and PrescriptionDetailsDialog receives
 * the flag together with the prescription.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.synozo.dep.digitalengagementplatform.components.compose.common.ClickableCell
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model.PrescriptionInformation

class PrescriptionsListItemContent(
    private val prescriptions: List<Any?>
) {
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        val prescription = prescriptions[index] as PrescriptionInformation
        // remember keeps the flag across recompositions of this item, so the dialog stays open
        // after the click.
        val showDialog = remember { mutableStateOf<Boolean>(false) }
        PrescriptionDetailsDialog(openDialog = showDialog, selectedPrescription = prescription)
        ClickableCell(
            title = {
                PharmacyItem(prescriptionInformation = prescription)
            },
            modifier = Modifier
                .height(220.dp),
            onClick = remember(showDialog) {
                {
                    showDialog.value = true
                }
            }
        )
        Spacer(
            modifier = Modifier
                .height(DepSpacing.spacing8)
        )
    }
}
