/*
 * Renders one member's deductible block. DeductibleSection picks that member's spending by index
 * and a bar colour by coverage type. DeductibleSpending then draws a header, the in-network tier
 * rows, the out-of-network tier rows and a closing divider. SpendingTiers turns each non-null tier
 * into a DeductibleProgressView.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.DeductibleProgressView
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.MemberSpending
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.DentalCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.GenericCoverageDTO
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingDetail
import com.synozo.dep.digitalengagementplatform.spending.util.localizeTierName
import java.util.Locale

/**
 * index must be a valid position in coverageDTO.members, or the lookup throws. The member count is
 * passed along only so the header can tell whether the deductible is individual.
 */
@Composable
fun DeductibleSection(coverageDTO: GenericCoverageDTO, index: Int) {
    // Dental coverage draws its progress bars green; every other coverage type draws them teal.
    DeductibleSpending(
        coverageDTO.members[index].spendingDetails,
        coverageDTO.members.size,
        if (coverageDTO is DentalCoverageDTO) DepColors.green else DepColors.teal,
    )
}

/**
 * A null memberSpending renders nothing at all, not even the header or the divider.
 */
@Composable
fun DeductibleSpending(
    memberSpending: MemberSpending?,
    members: Int,
    countingColor: Color,
) {
    memberSpending?.run {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With two or more members the header uses the individual deductible label; with one
            // or zero members it uses the plain deductible label.
            TierTypeHeader(stringResource(if (members > 1) R.string.individual_deductible else R.string.deductible))
            // In-network rows always sit above out-of-network rows, and the divider after them
            // separates this block from what follows.
            SpendingTiers(inNetwork, countingColor)
            SpendingTiers(outOfNetwork, countingColor)
            Divider(
                color = DepColors.lineRule,
            )
        }
    }
}

@Composable
fun SpendingTiers(spendingDetails: List<SpendingDetail?>, countingColor: Color) {
    // Null entries are skipped, so a list holding only nulls produces no rows.
    spendingDetails.forEach { spendingDetail ->
        spendingDetail?.let {
            // The tier name is localized first and then uppercased with Locale.ROOT, so its casing
            // does not change with the device language.
            DeductibleProgressView(
                spendingDetail.spent,
                spendingDetail.limit,
                spendingDetail.utilization,
                countingColor,
                LocalContext.current.localizeTierName(spendingDetail.tierName).uppercase(Locale.ROOT)
            )
        }
    }
}

@Composable
fun TierTypeHeader(value: String) {
    // The header spans the full width and uses the same horizontal padding as the rest of the
    // section.
    androidx.compose.material.Text(
        text = value,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DepSpacing.spacing20, vertical = DepSpacing.spacing8),
        style = DepTypography.titleStyle2,
    )
}
