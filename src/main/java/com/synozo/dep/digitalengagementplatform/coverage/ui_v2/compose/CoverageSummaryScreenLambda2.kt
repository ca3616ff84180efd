package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import androidx.compose.ui.text.font.FontFamily

/**
 * Styled the same as the plan-type label. The same effective_date string is also shown by
 * MemberInfoLambda2 with MemberInfoLabel styling.
 */
internal val CoverageSummaryScreenLambda2: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.effective_date),
        color = DepColors.mineShaft,
        fontSize = 16.sp,
        fontFamily = FontFamily.SansSerif
    )
}
