/*
 * Renders a white card of coverage member details in two equal columns: birthday and date of
 * service on the left, ID number and group number on the right. The two dates come from
 * CoverageMemberUI and pass through formatDate before display. The ID and group strings are shown
 * exactly as passed in. Callers can swap the ID and group labels by passing other string resource
 * ids. MemberInfoLabel and MemberInfoValue share grey 14sp sans-serif styling, and the two
 * internal lambdas wrap MemberInfoLabel as ready-made label slots.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.annotation.StringRes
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.VerticalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageMemberUI
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.EffectiveDates
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter

@Composable
fun CoverageMemberInfo(
    memberInfo: CoverageMemberUI,
    idNumber: String,
    groupNumber: String,
    @StringRes idNumberLabel: Int = R.string.id_number,
    @StringRes groupNumberLabel: Int = R.string.group_number,
) {
    // A missing date of birth leaves an empty value under the Birthday label rather than any
    // placeholder text.
    val formattedDob = formatDate(rawDate = memberInfo.dateOfBirth)

    // Only the start of the policy period is displayed, as the date of service. Either a null
    // policyEffectiveDates or a null start gives an empty string.
    val formattedStartDate = formatDate(rawDate = memberInfo.policyEffectiveDates?.start)

    // End padding is zero, so the right column's text can run to the card edge while the left
    // keeps a 16dp inset.
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both columns use weight 1f, so they split the row width evenly, and each pair of entries
        // is spaced 6dp apart vertically.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalKeyValueComposable(
                key = {
                    MemberInfoLabel(text = stringResource(R.string.birthday))
                }, value = {
                MemberInfoValue(formattedDob)
            })
            VerticalKeyValueComposable(
                key = {
                    MemberInfoLabel(text = stringResource(R.string.date_of_service))
                }, value = {
                MemberInfoValue(formattedStartDate)
            })
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The label resource ids default to id_number and group_number, while the values are
            // displayed without formatting.
            VerticalKeyValueComposable(
                key = {
                    MemberInfoLabel(text = stringResource(idNumberLabel))
                }, value = {
                MemberInfoValue(idNumber)
            })
            VerticalKeyValueComposable(
                key = {
                    MemberInfoLabel(text = stringResource(groupNumberLabel))
                }, value = {
                MemberInfoValue(groupNumber)
            })
        }
    }
}

// Converts an ISO date (yyyy-MM-dd) to display form; empty when missing or unparseable
private fun formatDate(rawDate: String?): String {
    return rawDate?.let {
        // For example, "1980-04-25" becomes "Apr 25, 1980" in an English locale; unparseable text
        // gives "".
        with(DateFormatter) { it.convertDateFormat("yyyy-MM-dd", "MMM d, yyyy") }
    } ?: ""
}

/**
 * With the sample data, the birthday reads as in the formatDate example and the date of service
 * comes from start "2018-01-07". The end date is never displayed by CoverageMemberInfo.
 */
@Composable
fun CoverageMemberInfoPreview() {
    CoverageMemberInfo(
        memberInfo = CoverageMemberUI(
            fullName = "Bob Roberts",
            dateOfBirth = "1980-04-25",
            memberId = "1",
            relationshipTypeCode = "DEP",
            showCpw = false,
            policyEffectiveDates = EffectiveDates(
                start = "2018-01-07",
                end = "9999-01-01"
            ),
            primaryCareProvider = emptyList(),
            spendingDetails = null
        ),
        idNumber = "123456",
        groupNumber = "AB0012"
    )
}

@Composable
fun MemberInfoLabel(text: String) {
    Text(
        text = text,
        color = DepColors.defaultGrey,
        fontSize = 14.sp,
        fontFamily = FontFamily.SansSerif
    )
}

@Composable
fun MemberInfoValue(text: String) {
    // Matches MemberInfoLabel except for the bold weight, which is the only visual difference
    // between a key and its value.
    Text(
        text = text,
        color = DepColors.defaultGrey,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif
    )
}

internal val memberBirthdateLabel: @Composable () -> Unit = {
    MemberInfoLabel(
        stringResource(id = R.string.coverage_birthdate)
    )
}

/**
 * Same pattern as memberBirthdateLabel, showing the effective_date string as a label slot.
 */
internal val memberEffectiveDateLabel: @Composable () -> Unit = {
    MemberInfoLabel(
        stringResource(id = R.string.effective_date)
    )
}
