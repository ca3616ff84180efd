/*
 * Provides a titled section for coverage cards. It is a padded column that draws a rule, then an
 * uppercased heading, then whatever composable content the caller passes in. The preview renders
 * it with an empty body. The external-link lambda is ready-made content that wraps
 * ExternalLinkLayout with localized text, a logo and a store link.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.ExternalLinkLayout
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import java.util.Locale

@Composable
fun CoverageCardSection(
    sectionTitle: String,
    content: @Composable () -> Unit
) {
    // Horizontal and bottom padding sit on the column, so the divider and heading are inset by
    // spacing16 on each side, with no padding added above the divider.
    Column(
        modifier = Modifier.padding(
            start = DepSpacing.spacing16,
            end = DepSpacing.spacing16,
            bottom = DepSpacing.spacing12,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider comes first, so stacked sections are each separated by a rule above their
        // title.
        Divider(color = DepColors.lineRule)
        // Locale.ROOT makes the casing independent of the device locale, so a title such as
        // "Benefits" renders as "BENEFITS".
        Text(
            text = sectionTitle.uppercase(Locale.ROOT),
            modifier = Modifier.padding(
                vertical = DepSpacing.spacing16,
            ),
            style = DepTypography.subTitle1
        )
        // Caller content is emitted last, below the title, and inherits the column's start
        // alignment and insets.
        content()
    }
}

@Preview(showBackground = true)
@Composable
fun CoverageCardSectionPreview() {
    // The trailing lambda fills the content slot and is left empty, so the preview shows only the
    // divider and title.
    CoverageCardSection(
        sectionTitle = stringResource(
            id = R.string.scheduling_options,
        )
    ) {
        // No-op
    }
}

/**
 * Arguments are positional, so their order must match ExternalLinkLayout's parameters. The store
 * link is a fixed literal and is not localized like the other strings.
 */
internal val modivcareAppLink: @Composable () -> Unit = {
    ExternalLinkLayout(
        stringResource(R.string.download_the_modivcare_app),
        painterResource(R.drawable.logo_modivcare),
        stringResource(R.string.modivcare),
        stringResource(R.string.dmh_button_text),
        "https://play.google.com/store/apps/details?id=com.modivcareriderapp&hl=en_US&gl=US",
        stringResource(R.string.modivcare_app_24_7)
    )
}
