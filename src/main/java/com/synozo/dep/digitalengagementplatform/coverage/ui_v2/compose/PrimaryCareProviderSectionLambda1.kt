package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors

/**
 * Only the color is set, so font size and family come from the surrounding text style.
 */
internal val PrimaryCareProviderSectionLambda1: @Composable () -> Unit = {
    Text(
        stringResource(R.string.current_pcp),
        color = DepColors.hintText
    )
}
