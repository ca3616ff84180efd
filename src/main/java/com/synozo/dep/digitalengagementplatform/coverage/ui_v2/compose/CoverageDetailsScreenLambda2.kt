package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R

/**
 * The Modifier argument is not forwarded, so CellContent lays out this header and description
 * itself.
 */
internal val CoverageDetailsScreenLambda2: @Composable (Modifier) -> Unit = {
    CellContent(
        stringResource(R.string.cpw_header),
        stringResource(R.string.cpw_description)
    )
}
