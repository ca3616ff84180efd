package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors

/**
 * Matches the current-PCP caption styling, so change both together to keep the section consistent.
 */
internal val PrimaryCareProviderSectionLambda2: @Composable () -> Unit = {
    Text(
        stringResource(R.string.pcp_num),
        color = DepColors.hintText
    )
}
