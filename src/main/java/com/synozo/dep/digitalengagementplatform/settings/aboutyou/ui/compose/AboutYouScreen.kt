/*
 * Renders a scrollable settings screen of demographic answers, each shown as a bold uppercase
 * title above a tappable card. AboutYouScreen places an intro text, then sections for race and
 * ethnicity, and adds four gender-related sections only when showGenderFields is true. Each
 * section reports a tap through onTypeSelected with its own AboutYouType, so the caller decides
 * what happens next. A section with no value shows a placeholder string in italics instead. A
 * preview feeds the screen sample data.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.AboutYou
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.AboutYouDetail
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.AboutYouType
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.GenderAtBirth
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.GenderIdentity
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.Pronouns
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.SexualOrientation
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.toDetails
import java.util.Locale

/**
 * With you left null, every you?.x lookup yields null, so all sections show their empty
 * placeholders; the default onTypeSelected ignores taps.
 */
@Composable
fun AboutYouScreen(
    you: AboutYou? = null,
    showGenderFields: Boolean,
    onTypeSelected: (type: AboutYouType) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = DepColors.alabaster)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(R.string.race_ethnicity_body),
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
            color = DepColors.mineShaft,
            fontSize = 16.sp,
            fontFamily = FontFamily.Default,
            lineHeight = 22.sp,
        )
        Spacer(modifier = Modifier.height(28.dp))

        DemographicDisplaySection(
            titleRes = R.string.race,
            value = you?.races,
            emptyRes = R.string.race_empty,
            onClick = { onTypeSelected(AboutYouType.RACE) },
        )
        DemographicDisplaySection(
            titleRes = R.string.ethnicity,
            value = you?.ethnicities,
            emptyRes = R.string.ethnicity_empty,
            onClick = { onTypeSelected(AboutYouType.ETHNICITY) },
        )

        // When false, only race and ethnicity are composed; the four sections below are left out
        // entirely rather than drawn hidden.
        if (showGenderFields) {
            DemographicDisplaySection(
                titleRes = R.string.gender_at_birth,
                value = you?.genderAtBirth,
                emptyRes = R.string.gender_at_birth_empty,
                onClick = { onTypeSelected(AboutYouType.GENDER_AT_BIRTH) },
            )
            DemographicDisplaySection(
                titleRes = R.string.gender_identity,
                value = you?.genderIdentity,
                emptyRes = R.string.gender_identity_empty,
                onClick = { onTypeSelected(AboutYouType.GENDER_IDENTITY) },
            )
            DemographicDisplaySection(
                titleRes = R.string.sexual_orientation,
                value = you?.sexualOrientation,
                emptyRes = R.string.sexual_orientation_empty,
                onClick = { onTypeSelected(AboutYouType.SEXUAL_ORIENTATION) },
            )
            DemographicDisplaySection(
                titleRes = R.string.pronouns,
                value = you?.pronouns,
                emptyRes = R.string.pronouns_empty,
                onClick = { onTypeSelected(AboutYouType.PRONOUNS) },
            )
        }
    }
}

/**
 * Emits the title, spacer and card as siblings directly into the caller's layout, so it relies on
 * the enclosing Column to stack them vertically.
 */
@Composable
fun DemographicDisplaySection(
    titleRes: Int,
    value: String?,
    emptyRes: Int,
    onClick: () -> Unit = {}
) {
    Text(
        text = stringResource(titleRes).uppercase(Locale.ROOT),
        modifier = Modifier.padding(
            start = 20.dp, top = 15.dp
        ),
        color = DepColors.primaryButtonDark,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default,
        lineHeight = 22.sp,
    )
    Spacer(modifier = Modifier.height(height = 7.dp))
    // Null and "" are both treated as empty: a value of "" shows stringResource(emptyRes) in
    // italics, while "Asian" is shown as is in normal style.
    checkableCard(
        if (value.isNullOrEmpty()) stringResource(emptyRes) else value,
        if (value.isNullOrEmpty()) FontStyle.Italic else FontStyle.Normal, false, onClick = { onClick() }
    )
}

@Preview
@Composable
fun RaceEthnicityScreenPreview() {
    // Passes two race details, an empty ethnicity list and default-built gender values converted
    // by toDetails; showGenderFields is true, so all six sections render.
    AboutYouScreen(
        you = AboutYou(
            listOf(AboutYouDetail("20289", "Asian"), AboutYouDetail("20545", "Black or African American")),
            emptyList(),
            GenderAtBirth().toDetails(),
            GenderIdentity().toDetails(),
            SexualOrientation().toDetails(),
            Pronouns().toDetails(),
        ), showGenderFields = true
    )
}
