/*
 * Renders a titled block with an image beside a link title and a clickable link, and a line of
 * body text underneath. An outer column stacks the title, the image row and the subtitle. Inside
 * the row, a nested column holds the link title and the link. The link text and URL go to
 * ClickablePlayStoreLink, which builds the tappable part. The optional subtitle defaults to an
 * empty string.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

@Composable fun ExternalLinkLayout(
    layoutTitle: String,
    image: Painter,
    linkTitle: String,
    linkText: String,
    link: String,
    subtitle:String = "",
){

    // spacedBy puts spacing16 between each pair of the three children. The subtitle Text is one of
    // those children even when it is empty, so the gap above it stays.
    Column(
        verticalArrangement = Arrangement.spacedBy(DepSpacing.spacing16)
    ) {
        Text(
            text = layoutTitle,
            style = DepTypography.titleStyle3,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Screen readers hear the fixed description "Logo", whatever painter is passed in.
            Image(painter = image, contentDescription = "Logo")
            // The start padding separates the text from the image. With Top arrangement, the only
            // gap between the title and the link is the explicit 4-unit spacer.
            Column(
                modifier = Modifier
                    .padding(start = DepSpacing.spacing14),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = linkTitle,
                    style = DepTypography.subTitle2,
                )
                Spacer(modifier = Modifier.height(DepSpacing.spacing4))
                // link is passed by position as the second argument, so the order of the arguments
                // to ClickablePlayStoreLink matters.
                ClickablePlayStoreLink(linkText = linkText, link)
            }
        }
        // This Text is always composed, even when subtitle is left at its default.
        Text(text = subtitle, style = DepTypography.bodyStyle1)
    }
}

@Preview(showBackground = true)
@Composable
fun ExternalLinkLayoutPreview() {
    // The preview takes its values from string and drawable resources and a hard-coded store URL,
    // so the layout renders in the IDE.
    ExternalLinkLayout(
        layoutTitle = stringResource(id = R.string.download_the_modivcare_app),
        image = painterResource(id = R.drawable.logo_modivcare),
        linkTitle = stringResource(id = R.string.modivcare),
        linkText = stringResource(id = R.string.dmh_button_text),
        link = "https://play.google.com/store/apps/details?id=com.modivcareriderapp&hl=en_US&gl=US",
        subtitle = stringResource(id = R.string.modivcare_app_24_7)
    )
}
