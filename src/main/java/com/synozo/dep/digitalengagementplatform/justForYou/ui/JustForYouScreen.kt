/*
 * Shows a scrolling list of engagement opportunities, each as an uppercased title above an HTML
 * body shown in a classic TextView so its links can be tapped. YouShouldKnowScreen sets the
 * background and the outer padding, then hands the list to EngagementOpportunities, which builds
 * one padded card per item followed by a divider. Each body goes from HTML to styled text through
 * fromHtml; the TextView's update step then links bare web addresses and restores the HTML's own
 * links. A preview sends three sample items through the same path.
 */
package com.synozo.dep.digitalengagementplatform.justForYou.ui

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.justForYou.data.model.EngagementOpportunity
import com.synozo.dep.digitalengagementplatform.utils.fromHtml

@Composable
fun YouShouldKnowScreen(
    modifier: Modifier = Modifier,
    engagementOpportunities: List<EngagementOpportunity>,
    paddingValues: PaddingValues
) {
    // The caller's padding is applied after the grey background, so the grey also fills the padded
    // area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DepColors.backgroundGrey)
            .padding(paddingValues)
    ) {
        // The same modifier is passed on, so whatever the caller sets also applies to the list and
        // to every body view.
        EngagementOpportunities(modifier = modifier, engagementOpportunities)
    }
}

@Composable
fun EngagementOpportunities(
    modifier: Modifier,
    engagementOpportunities: List<EngagementOpportunity>
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
    ) {
        // No key is given, so rows are tracked by position and items may share an id, as the
        // preview's do.
        items(items = engagementOpportunities,
            itemContent = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(DepColors.alabaster)
                        .padding(DepSpacing.spacing16),
                    verticalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Kotlin's uppercase() does not depend on the device locale, so a title such
                    // as "Title" always becomes "TITLE".
                    Text(
                        text = it.title.uppercase(),
                        modifier = Modifier.padding(bottom = DepSpacing.spacing8),
                        style = DepTypography.titleStyle3,
                    )
                    // Converted on each composition of the row; update reads both its text and its
                    // link spans.
                    val htmlBody = it.eoBody.fromHtml()
                    // The factory builds and styles the TextView once per view, and update then
                    // sets its text.
                    AndroidView(
                        factory = { context ->
                            TextView(context).apply {
                                // Web addresses are linked in update; this makes them and the
                                // HTML's own links tappable.
                                movementMethod = LinkMovementMethod.getInstance()
                                setLinksClickable(true)
                                setTextColor(ContextCompat.getColor(context, R.color.mineShaft))
                                // sp.value here is the bare number 14, which TextView reads as
                                // scaled pixels by default.
                                setTextSize(14.sp.value)
                                // Each line gets 1.25 pixels of extra space and 1.25 times its
                                // normal height, so a 20-pixel line becomes 26.25 pixels.
                                setLineSpacing(1.25f, 1.25f)
                            }
                        },
                        modifier = modifier,
                        update = {
                            // Linkify removes the links already on the text, so the HTML's links
                            // are put back after the bare web addresses are linked.
                            val linked = SpannableString(htmlBody)
                            Linkify.addLinks(linked, Linkify.WEB_URLS)
                            htmlBody.getSpans(0, htmlBody.length, URLSpan::class.java).forEach { span ->
                                linked.setSpan(span, htmlBody.getSpanStart(span), htmlBody.getSpanEnd(span), htmlBody.getSpanFlags(span))
                            }
                            it.text = linked
                        }
                    )
                }
                Divider()
            })
    }
}

@Preview(showBackground = true, device = Devices.PIXEL_2)
@Composable
fun PreviewYouShouldKnowScreen() {
    // Holds a bold tag, so the preview shows both styled and plain bodies.
    val htmlBody =
        "<b>Lorem</b> ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla"
    val plainBody =
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla"
    // The three items share id "1", which works because the list sets no keys.
    YouShouldKnowScreen(
        modifier = Modifier,
        engagementOpportunities = listOf<EngagementOpportunity>(
            EngagementOpportunity("1", "Title", htmlBody),
            EngagementOpportunity("1", "Title", plainBody),
            EngagementOpportunity("1", "Title", plainBody)
        ),
        paddingValues = PaddingValues()
    )
}
