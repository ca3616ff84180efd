/*
 * Renders a pharmacy tools screen as a column of two tappable image cards, one for finding a
 * pharmacy and one for prescription history. PharmacyToolsScreen loads each card's background,
 * icon and strings from resources and hands them, with a test tag and click callback, to
 * PharmacyToolsCard, which lays them out. Nothing here holds state, and taps go straight to the
 * caller's lambdas.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing

@Composable
fun PharmacyToolsCard(
    testTag: String,
    backgroundImage: Painter,
    icon: Painter,
    title: String,
    description: String,
    onClick: () -> Unit
) {

    // The background image is drawn by a modifier rather than a child, so the card's size comes
    // from the Row content and the image is scaled with Crop to cover that size. Clicks anywhere
    // on the card go to onClick.
    val cardModifier = Modifier
        .testTag(testTag)
        .paint(backgroundImage, contentScale = ContentScale.Crop)
        .clickable(onClick = onClick)

    Box(modifier = cardModifier, contentAlignment = Alignment.CenterStart) {
        // The weights 0.2, 0.5 and 0.2 add to 0.9, and the Row splits its width in those
        // proportions. For example, 360dp of width gives each icon 80dp and the text column 200dp.
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks this icon as decorative, so the title and
            // description texts carry the meaning for accessibility.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .weight(0.2f)
                    .size(40.dp),
                tint = Color.White
            )

            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = title, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                Text(text = description, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Normal)
            }


            // The trailing arrow comes from a fixed resource rather than a parameter, so every
            // card shows the same white arrow.
            Icon(
                painter = painterResource(id = R.drawable.ic_right_arrow_blue),
                contentDescription = "",
                modifier = Modifier.weight(0.2f),
                tint = Color.White
            )

        }
    }

}

@Composable
fun PharmacyToolsScreen(
    modifier: Modifier,
    onFindPharmacyClicked: () -> Unit,
    onPrescriptionHistoryClicked: () -> Unit
) {
    // The top padding is added after the caller's modifier, so it is applied on top of whatever
    // the caller passed in.
    Column(
        modifier = modifier.padding(top = DepSpacing.spacing8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each card gets its own test tag, so tests can find a card by that tag.
        PharmacyToolsCard(
            testTag = "open_find_pharmacy",
            backgroundImage = painterResource(id = R.mipmap.ic_find_pharmacy_bg),
            icon = painterResource(id = R.drawable.ic_pill),
            title = stringResource(id = R.string.find_pharmacy_title),
            description = stringResource(id = R.string.find_pharmacy_sub_title),
            onClick = onFindPharmacyClicked
        )

        // This spacer is the only gap between the two cards.
        Spacer(modifier = Modifier.height(DepSpacing.spacing14))

        PharmacyToolsCard(
            testTag = "open_prescriptions_test_tag",
            backgroundImage = painterResource(id = R.mipmap.ic_prescription_history_bg),
            icon = painterResource(id = R.drawable.ic_rx_history),
            title = stringResource(id = R.string.prescription_history),
            description = stringResource(id = R.string.view_prescription_history),
            onClick = onPrescriptionHistoryClicked
        )


    }
}


@Preview
@Composable
fun PharmacyToolsScreenPreview() {
    // An empty Modifier and no-op callbacks let the layout render in the preview without any
    // navigation.
    PharmacyToolsScreen(
        modifier = Modifier,
        onFindPharmacyClicked = {},
        onPrescriptionHistoryClicked = {}
    )
}
