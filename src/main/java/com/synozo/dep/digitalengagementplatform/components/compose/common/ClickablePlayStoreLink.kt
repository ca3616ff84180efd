/*
 * Renders a tappable row of styled link text followed by an external-link icon. Tapping anywhere
 * on the row passes the link string to startViewIntent, which asks Android to open it with an
 * ACTION_VIEW intent. The link is also attached to the text as a string annotation tagged "URL",
 * but clicks are handled by the row's clickable modifier, not by reading that annotation.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

@Composable
fun ClickablePlayStoreLink(linkText: String, link: String) {

    val context = LocalContext.current

    val annotatedString = buildAnnotatedString {
        // No matching pop follows, so the annotation runs to the end of the built string, which
        // here is all of linkText.
        pushStringAnnotation(tag = "URL", annotation = link)
        withStyle(DepTypography.buttonStyleBlue2) {
            append(linkText)
        }
    }

    Row(modifier = Modifier
        .clickable {
            startViewIntent(context, link)
        },
        horizontalArrangement = Arrangement.spacedBy(DepSpacing.spacing4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = annotatedString)
        Icon(
            painter = painterResource(id = R.drawable.ic_external_link_blue_16),
            contentDescription = "External Link",
            tint = DepColors.mediumBlue
        )
    }

}

@Preview
@Composable
fun ClickablePlayStoreLinkPreview() {
    val link =
        "https://play.google.com/store/apps/details?id=com.synozo.android.providerfinderil&hl=en_US&gl=US"
    ClickablePlayStoreLink(
        "Click here!",
        link
    )
}

/**
 * Launches whichever activity handles the link as a view request. If no installed app can handle
 * it, the ActivityNotFoundException is caught and the link is only logged at debug level, so the
 * tap does nothing visible.
 */
private fun startViewIntent(context: Context, link: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: ActivityNotFoundException) {
        Log.d("Bad Link", link)
    }
}
