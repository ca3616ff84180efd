package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R

/**
 * Reuses the effective_date string that the coverage summary screen also displays.
 */
internal val MemberInfoLambda2: @Composable () -> Unit = {
    MemberInfoLabel(
        stringResource(id = R.string.effective_date)
    )
}
