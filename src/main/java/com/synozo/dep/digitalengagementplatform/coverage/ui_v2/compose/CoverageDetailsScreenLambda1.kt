package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R

/**
 * Any Modifier passed in is not forwarded, so only the two strings reach CellContent.
 */
internal val CoverageDetailsScreenLambda1: @Composable (Modifier) -> Unit = {
    CellContent(
        stringResource(R.string.access_hope),
        stringResource(R.string.access_hope_desc)
    )
}
