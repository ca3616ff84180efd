/*
 * Renders a full-width column, padded by 20dp, with a bold heading and two key/value rows: one
 * shows the provider's name and the other shows the PCP number, both in the same 15sp
 * secondary-black style. A preview function renders the section with sample strings. Two caption
 * lambdas build hint-coloured labels from string resources and can be passed wherever a composable
 * slot is expected.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.HorizontalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors

/**
 * Both values are shown exactly as given. An empty string still draws its row, just with a blank
 * value.
 */
@Composable
fun PrimaryCareProviderSection(providerName: String, pcpNumber: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Text(
            text = stringResource(R.string.primary_care_provider),
            color = DepColors.mineShaft,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
        )
        // The 8dp spacers keep an even gap between the heading and the first row, and between the
        // two rows.
        Spacer(modifier = Modifier.height(8.dp))
        // Each row passes its label and its value as separate composable slots, so the value text
        // can be styled without touching the label.
        HorizontalKeyValueComposable(key = {
            Text(text = "Name")
        }, value = {
            Text(
                text = providerName,
                color = DepColors.secondaryBlack,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
            )
        }, width = 4.dp)
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalKeyValueComposable(key = {
            Text(text = "PCP Number")
        }, value = {
            Text(
                text = pcpNumber,
                color = DepColors.secondaryBlack,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
            )
        }, width = 4.dp)
    }
}

@DepThemePreviews
@Composable
fun PrimaryCareProviderSectionPreview() {
    PrimaryCareProviderSection("Dr. Nick Riviera", "1234abc")
}

/**
 * This is a composable lambda value rather than a function, so it can be handed straight to a slot
 * parameter. The string resource is resolved only when the lambda runs inside composition.
 */
internal val currentPcpCaption: @Composable () -> Unit = {
    Text(
        stringResource(R.string.current_pcp),
        color = DepColors.hintText
    )
}

internal val pcpNumberCaption: @Composable () -> Unit = {
    Text(
        stringResource(R.string.pcp_num),
        color = DepColors.hintText
    )
}
