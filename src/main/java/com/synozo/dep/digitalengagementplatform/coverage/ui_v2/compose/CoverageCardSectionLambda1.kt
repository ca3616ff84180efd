package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.ExternalLinkLayout

/**
 * Arguments are positional, so their order must match ExternalLinkLayout's parameters. The store
 * link is a fixed literal and is not localized like the other strings.
 */
internal val CoverageCardSectionLambda1: @Composable () -> Unit = {
    ExternalLinkLayout(
        stringResource(R.string.download_the_modivcare_app),
        painterResource(R.drawable.logo_modivcare),
        stringResource(R.string.modivcare),
        stringResource(R.string.dmh_button_text),
        "https://play.google.com/store/apps/details?id=com.modivcareriderapp&hl=en_US&gl=US",
        stringResource(R.string.modivcare_app_24_7)
    )
}
