/*
 * Draws the edit screen for one about-you category as a list of checkable cards with a Save button
 * at the bottom. The screen holds no state of its own. The checked marks come from codes.newCodes,
 * and Save is enabled only while codes.isChanged() is true. Tapping a card only reports its code
 * through onCardClicked, so the caller must pass back an updated CodePair for any card or the
 * button to change.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.buttons.PrimaryButton
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.AboutYouType
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.CodePair
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.Ethnicities
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.GenderAtBirth
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.GenderIdentity
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.Pronouns
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.Races
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.SexualOrientation

/**
 * The callbacks do nothing here, so tapping a card or Save in the preview changes nothing.
 */
@Preview
@Composable
fun AboutYouEditEditScreenPreview() {
    AboutYouEditScreen(
        editType = AboutYouType.GENDER_IDENTITY,
        codes = CodePair(setOf("F"), setOf("F", "TM")),
        onCardClicked = {},
        onSaveClick = {}
    )
}

@Composable
fun AboutYouEditScreen(
    editType: AboutYouType,
    codes: CodePair,
    onCardClicked: (String) -> Unit,
    onSaveClick: () -> Unit
) {
    // Each map goes from code to label. Because this when is used as a value and has no else
    // branch, it must cover every AboutYouType, or the code will not compile. A new values holder
    // is built on each recomposition.
    val allValues: Map<String, String> = when (editType) {
        AboutYouType.RACE -> Races().values
        AboutYouType.ETHNICITY -> Ethnicities().values
        AboutYouType.GENDER_AT_BIRTH -> GenderAtBirth().values
        AboutYouType.GENDER_IDENTITY -> GenderIdentity().values
        AboutYouType.SEXUAL_ORIENTATION -> SexualOrientation().values
        AboutYouType.PRONOUNS -> Pronouns().values
    }

    // SpaceBetween in a full-size column keeps the card list at the top and pushes the button to
    // the bottom.
    Column(
        modifier = Modifier.fillMaxSize().background(DepColors.alabaster),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column {
            // Cards follow the map's iteration order. The label is shown, but the map key is what
            // gets checked against newCodes and sent to onCardClicked.
            for (value in allValues) {
                // A code in newCodes that is not a key in allValues gets no card and is never
                // shown.
                checkableCard(
                    text = value.value,
                    checked = codes.newCodes.contains(value.key),
                    onClick = { onCardClicked(value.key) }
                )
            }
        }

        // Save Button at Bottom
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 30.dp).fillMaxWidth(),
            enabled = codes.isChanged(),
            onClick = { onSaveClick() },
            stringResource(R.string.save)
        )
    }
}
