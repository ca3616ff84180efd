/*
 * Draws a card header: a padded title, and optionally a divider with a description paragraph
 * beneath it. When the description is empty, which is the default, both the divider and the
 * description are left out and only the title shows.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

@Composable
fun CardTitle(
    title: String,
    description: String = ""
) {

    // The bottom padding (6) is smaller than the top padding (14). When a description is present,
    // its own vertical padding of 10 adds spacing below it.
    Column(
        modifier = Modifier.padding(
            start = DepSpacing.spacing16,
            top = DepSpacing.spacing14,
            end = DepSpacing.spacing16,
            bottom = DepSpacing.spacing6
        ),
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        Text(
            text = title,
            style = DepTypography.titleStyle2
        )
        // The divider and the description are shown or hidden together. A description of "" hides
        // both.
        if (description.isNotEmpty()) {
            Divider(
                modifier = Modifier.padding(top = DepSpacing.spacing6),
                color = DepColors.lineRule
            )
            Text(
                text = description,
                modifier = Modifier.padding(vertical = DepSpacing.spacing10),
                style = DepTypography.bodyStyle1
            )
        }
    }
}

/**
 * The preview passes both arguments, so it shows the branch with the divider and the description.
 */
@Preview
@Composable
fun CardTitlePreview() {
    CardTitle("Some Title", "The description of this card")
}
