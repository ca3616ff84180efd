package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import androidx.compose.ui.text.font.FontFamily

/**
 * Shares the 16sp size, color and font family with the effective-date label, so change both
 * together to keep summary labels matching.
 */
internal val CoverageSummaryScreenLambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.plan_type),
        color = DepColors.mineShaft,
        fontSize = 16.sp,
        fontFamily = FontFamily.SansSerif
    )
}
