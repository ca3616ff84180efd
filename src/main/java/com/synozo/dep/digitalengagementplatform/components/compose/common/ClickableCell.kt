/*
 * Renders a tappable white card, 122dp tall and as wide as its parent, laid out as a row: an
 * optional drawable icon, a caller-supplied title slot, and a fixed blue right-arrow. The title is
 * a composable lambda that receives the modifier it must apply, so the card controls the title's
 * share of the width while the caller controls how the title looks.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits

@Composable
fun ClickableCell(
    title: @Composable (modifier: Modifier) -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so any size or padding it sets is combined with the fixed
    // full width and 122dp height. The click has no ripple, and the rounded shape and hairline
    // divider-grey border outline the card.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(122.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            ),
        shape = RoundedCornerShape(8.dp),
        color = Color.White,
        border = BorderStroke(Dp.Hairline, DepColors.dividerGrey)
    ) {
        // Row weights split the width. With an icon they are 0.3 + 1 + 0.25 = 1.55, so the icon
        // gets about 19%, the title about 65% and the arrow about 16%. Without an icon, 1 + 0.25 =
        // 1.25 gives the title 80% and the arrow 20%.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // When icon is null no image is composed, so its weight drops out and the title and
            // arrow widen.
            if (icon != null) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(45.dp)
                        .weight(weight = 0.3f),
                    contentScale = ContentScale.Fit
                )
            }
            // The weight is a RowScope modifier handed to the title lambda. If the lambda does not
            // apply it to its root, the title gets no weighted share and the width split above no
            // longer holds.
            title(Modifier.weight(weight = 1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_right_arrow_blue),
                contentDescription = "",
                modifier = Modifier.weight(weight = 0.25f),
                tint = DepColors.primaryBlue,
            )
        }
    }
}

@Preview
@Composable
fun ClickableCellPreview() {
    // The embedded newline forces a two-line title, which shows how the 22-unit line height fits
    // inside the fixed card height.
    ClickableCell(
        title = {
            Text(
                text = "Preventive Care\n for Migrant Labourers",
                fontSize = DepTextUnits.textUnit16,
                lineHeight = DepTextUnits.textUnit22,
                textAlign = TextAlign.Start
            )
        },
        icon = R.drawable.providers,
        onClick = {}
    )
}
