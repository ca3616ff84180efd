package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R

/**
 * Styling comes from MemberInfoLabel, so this only supplies the localized birthdate text.
 */
internal val MemberInfoLambda1: @Composable () -> Unit = {
    MemberInfoLabel(
        stringResource(id = R.string.coverage_birthdate)
    )
}
