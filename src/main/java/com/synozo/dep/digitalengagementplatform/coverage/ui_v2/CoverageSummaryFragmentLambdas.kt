/*
 * Provides a composable lambda that shows the top app bar titled with the coverage string
 * resource.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2

import androidx.compose.runtime.Composable
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepTopAppBar

internal val coverageTopAppBar: @Composable () -> Unit = {
    DepTopAppBar(R.string.coverage)
}
