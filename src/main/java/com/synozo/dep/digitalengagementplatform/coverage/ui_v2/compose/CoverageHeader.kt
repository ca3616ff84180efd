/*
 * Draws the header row of a coverage card: an icon on the left and, beside it, a title above a
 * line that pairs a localized plan-type label with the caller's plan value. Everything except that
 * label and the icon painter arrives as parameters. The preview supplies sample values for each
 * one.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

@Composable
fun CoverageHeader(
    title: String,
    @DrawableRes icon: Int,
    planTypeValue: String,
) {
    // Background is applied before padding, so the fill covers the padded area, while fillMaxWidth
    // stretches the row across its parent.
    Row(
        modifier = Modifier
            .background(color = Color.Green)
            .padding(horizontal = DepSpacing.spacing16, vertical = DepSpacing.spacing10)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services do not announce the icon; icon
        // must be a drawable resource id, as @DrawableRes requires.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
        )
        // Start padding on this column creates the gap between the icon and the text.
        Column(
            modifier = Modifier.padding(start = DepSpacing.spacing16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title sits above the plan-type line because both are children of this
            // top-arranged column.
            Text(
                text = title,
                style = DepTypography.titleStyle1
            )
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label sets only a font size rather than a typography style, while the value
                // beside it uses labelStyle1.
                Text(
                    text = stringResource(id = R.string.plan_type),
                    fontSize = DepTextUnits.textUnit16
                )
                // A spacing4 start padding separates the value from the label; in the preview,
                // "PPO" follows directly after the plan-type text.
                Text(
                    text = planTypeValue,
                    modifier = Modifier.padding(start = DepSpacing.spacing4),
                    style = DepTypography.labelStyle1
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CoverageHeaderPreview() {
    // The sample values use a bundled drawable, so the preview resolves the icon without any
    // caller data.
    CoverageHeader(
        title = "Medical",
        icon = R.drawable.ic_heart_icon_blue,
        planTypeValue = "PPO",
    )
}
