/*
 * Shows a scrollable list of doctor visits as white cards on an alabaster background.
 * MyHealthHistoryProviderListScreen turns each DoctorVisit into plain strings and passes them to
 * ReportedServiceItem. A null name, date or service becomes a localized fallback there, and a null
 * phone becomes an empty string. ReportedServiceItem then swaps any blank string for the same kind
 * of fallback, so both null and blank values show a message. Tapping the phone row dials only when
 * a number is present.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepCard
import com.synozo.dep.digitalengagementplatform.components.compose.common.HorizontalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.DoctorVisit
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber
import androidx.compose.material.icons.filled.Phone
import java.time.LocalDate

/**
 * A small label with the last_service string in white on a primary-blue rectangle with 4dp corners
 * and horizontal padding only. It is held in a top-level val, so the same lambda instance is used
 * on every read.
 */
private val lastServiceBadgeLambda = @Composable {
    Text(
        text = stringResource(R.string.last_service),
        modifier = Modifier
            .background(
                color = DepColors.primaryBlue,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = DepSpacing.spacing4, vertical = 0.dp),
        color = Color.White,
        style = DepTypography.semiBold10,
    )
}

/**
 * Takes visits the caller has already loaded; an empty list draws only the background and no
 * cards.
 */
@Composable
fun MyHealthHistoryProviderListScreen(
    modifier: Modifier = Modifier,
    doctorVisits: List<DoctorVisit>
) {
    // The caller's modifier comes first and background comes before padding, so the 6dp vertical
    // padding strip is also alabaster.
    LazyColumn(
        modifier =
            modifier
                .background(color = DepColors.alabaster)
                .fillMaxSize()
                .padding(vertical = 6.dp)
                .testTag("provider_list_test_tag")
    ) {
        // Each card has a spacer above it, and the last card also gets one below, so two visits
        // give three gaps: above the first card, between the cards, and under the second.
        items(doctorVisits) { visit ->
            Spacer(modifier = Modifier.height(DepSpacing.spacing10))
            // Null fields get localized fallback text here, but the phone becomes an empty string
            // instead, so ReportedServiceItem shows no_phone_available and its tap does nothing.
            ReportedServiceItem(
                providerName =
                    visit.providerName ?: stringResource(id = R.string.no_provider_name_available),
                providerPhone =
                    visit.providerPhoneNumber ?: "",
                lastServiceDate =
                    visit.formattedServiceDate
                        ?: stringResource(id = R.string.service_date_not_available),
                serviceName = visit.service ?: stringResource(id = R.string.service_not_available)
            )

            // The check uses ==, which is equals and not position, so any earlier visit equal to
            // the last one also gets the extra spacer. last() cannot throw here because items
            // never runs its block for an empty list.
            if (doctorVisits.last() == visit) {
                Spacer(modifier = Modifier.height(DepSpacing.spacing10))
            }
        }
    }
}

/**
 * Preview with two visits built from the same values and dated today.
 */
@Preview
@Composable
fun ProviderListScreenPreview() {
    MyHealthHistoryProviderListScreen(
        doctorVisits = List(2) {
            DoctorVisit(
                lastServiceDate = LocalDate.now(),
                service = "ASSAY OF UREA NITROGEN QUANTITATIVE, Annual Checkup, Bloodwork",
                providerName = "Veterans Med Ctr/Mobile Outpatient",
                providerPhoneNumber = "555-555-0100"
            )
        }
    )
}

/**
 * Draws one visit as a card: provider name, phone button, divider, last-service-date row and
 * service text. Each string falls back to a localized message when blank, which also covers the
 * empty phone the list passes for a missing number.
 */
@Composable
fun ReportedServiceItem(
    providerName: String,
    providerPhone: String,
    lastServiceDate: String,
    serviceName: String
) {
    // Read during composition because the onClick lambda below is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current

    DepCard(backgroundColor = Color.White, content = {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = DepSpacing.spacing20),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(DepSpacing.spacing20))

            Text(
                text =
                    providerName.ifBlank {
                        stringResource(id = R.string.no_provider_name_available)
                    },
                color = DepColors.defaultGrey,
                style = DepTypography.labelStyle1
            )

            // Dials providerPhone as it was passed in, only when it is not blank; the ifBlank
            // fallback below only changes the label.
            TextButton(onClick = {
                if (providerPhone.isNotBlank()) {
                    context.callPhoneNumber(
                        providerPhone
                    )
                }
            }) {
                Icon(
                    imageVector = Icons.Default.Phone,
                    contentDescription = "phone",
                    tint = DepColors.mediumBlue
                )

                Spacer(modifier = Modifier.width(DepSpacing.spacing10))

                Text(
                    text =
                        providerPhone.ifBlank {
                            stringResource(id = R.string.no_phone_available)
                        },
                    color = DepColors.mediumBlue,
                    style = DepTypography.semiBold16
                )
            }

            // The divider separates the provider block from the service details, and the spacers
            // on either side of it set those gaps.
            Spacer(modifier = Modifier.height(DepSpacing.spacing6))
            Divider(color = DepColors.dividerGrey)
            Spacer(modifier = Modifier.height(DepSpacing.spacing16))

            // Puts the key on the left and the date on the right, pushed apart by SpaceBetween.
            // The end padding keeps the date off the card edge, because the enclosing column pads
            // only its start.
            HorizontalKeyValueComposable(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(end = DepSpacing.spacing20),
                horizontalArrangement = Arrangement.SpaceBetween,
                key = {
                    Text(text = stringResource(id = R.string.last_service_date))
                },
                value = {
                    Text(
                        text =
                            lastServiceDate.ifBlank {
                                stringResource(id = R.string.service_date_not_available)
                            },
                        color = DepColors.defaultGrey2,
                        fontSize = DepTextUnits.textUnit12,
                        fontStyle = FontStyle.Italic
                    )
                }
            )

            Spacer(modifier = Modifier.height(DepSpacing.spacing24))

            // Full width with end padding, so long service text wraps before reaching the card's
            // right edge.
            Text(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(end = DepSpacing.spacing20),
                text =
                    serviceName.ifBlank {
                        stringResource(id = R.string.service_not_available)
                    },
                color = DepColors.secondaryBlack,
                style = DepTypography.bodyStyle2
            )

            Spacer(modifier = Modifier.height(DepSpacing.spacing32))
        }
    })
}
