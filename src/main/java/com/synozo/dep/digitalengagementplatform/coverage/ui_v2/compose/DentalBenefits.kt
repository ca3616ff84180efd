/*
 * Builds the dental benefit highlights card. DentalBenefits falls back to NoBenefits for an empty
 * list. Otherwise it draws a DepCard with BenefitHighlightsHeader and one BenefitItem per
 * highlight, capped at MAX_LIST_SIZE. Each BenefitItem shows the uppercased highlight name, then
 * one key/value row per tier in ascending order, then a spacer and a divider.
 * DentalBenefitsPreview stacks the empty, under-cap and at-cap cases.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepCard
import com.synozo.dep.digitalengagementplatform.components.compose.common.HorizontalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.DentalHighlight
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.TierEntity

/**
 * Highlights beyond this count are dropped with no indication. With 9 highlights, only the first 6
 * in list order appear.
 */
private const val MAX_LIST_SIZE: Int = 6

@Composable
fun BenefitItem(medicalHighlight: DentalHighlight) {
    // A null name becomes an empty title rather than hiding the item. uppercase() here follows the
    // default locale, unlike the tier names in the deductible section.
    val highlightName = medicalHighlight.name?.uppercase() ?: ""
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = highlightName,
            color = DepColors.secondaryBlack,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        )
        // Tiers are sorted by ascending order before drawing. sortedBy is stable, so tiers with
        // equal order keep their input order. A null tiers list draws no rows but still draws the
        // name, spacer and divider.
        medicalHighlight.tiers?.sortedBy { tierEntity -> tierEntity.order }?.forEach { tierEntity ->
            // Shows the plain value when no coverage percentage is given
            val tierValue = if (tierEntity.percentage.isNullOrEmpty()) tierEntity.value else "${tierEntity.percentage} covered"
            // Example: percentage "10%" with value "$0.00" shows "10% covered". A null or empty
            // percentage shows the value instead, and a null value becomes an empty string on the
            // right.
            HorizontalKeyValueComposable(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                key = {
                    val tierName: String = tierEntity.name ?: ""
                    Text(
                        text = tierName,
                        color = DepColors.mineShaft,
                        fontSize = 14.sp,
                        fontFamily = FontFamily.Default
                    )
                },
                value = {
                    Text(
                        text = tierValue ?: "",
                        color = DepColors.mineShaft,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                    )
                }
            )
        }
        // The spacer and divider close every item, including the last one in the card.
        Spacer(modifier = Modifier.height(height = 10.dp))
        Divider(color = DepColors.lineRule)
    }
}

@Composable
fun DentalBenefits(
    benefits: List<DentalHighlight>,
) {
    // None shows NoBenefits; otherwise a card lists at most MAX_LIST_SIZE highlights.
    if (benefits.isEmpty()) return NoBenefits()
    DepCard(padding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp)) {
        Column {
            BenefitHighlightsHeader()
            // take returns the whole list when it is shorter than the cap, so lists of up to 6
            // highlights are shown in full.
            benefits.take(MAX_LIST_SIZE).forEach { BenefitItem(it) }
        }
    }
}

/**
 * Three cases stack in one column. The empty list shows NoBenefits, MAX_LIST_SIZE - 2 (4)
 * highlights are all shown, and MAX_LIST_SIZE (6) highlights fill the cap exactly.
 */
@Composable
fun DentalBenefitsPreview() {
    Column {
        DentalBenefits(listOf())
        // Each generated highlight has one tier with a percentage set, so its row reads "10%
        // covered" rather than "$0.00".
        DentalBenefits(
            List(MAX_LIST_SIZE - 2) {
                DentalHighlight(
                    name = "highlight${it + 1}",
                    tiers = listOf(
                        TierEntity(name = "tier${it + 1}", order = it + 1, value = "$0.00", percentage = "10%")
                    )
                )
            })
        DentalBenefits(
            List(MAX_LIST_SIZE) {
                DentalHighlight(
                    name = "highlight${it + 1}",
                    tiers = listOf(
                        TierEntity(name = "tier${it + 1}", order = it + 1, value = "$0.00", percentage = "10%")
                    )
                )
            })
    }
}
