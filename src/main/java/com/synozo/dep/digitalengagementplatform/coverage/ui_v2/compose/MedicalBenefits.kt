/*
 * Renders a plan's medical benefit highlights as Compose cards. MedicalBenefits picks a layout
 * from the list size: an empty list goes to NoBenefits, one to four highlights sit in a plain
 * DepCard, and five or more go into an ExpandableCard that splits them into a first four and the
 * rest. Every highlight is drawn by BenefitItem beneath one BenefitHighlightsHeader, and the
 * preview calls all three branches.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepCard
import com.synozo.dep.digitalengagementplatform.components.compose.common.ExpandableCard
import com.synozo.dep.digitalengagementplatform.components.compose.common.HorizontalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.MedicalHighlight
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.TierEntity

/**
 * Draws one highlight: its name uppercased, or blank when null, then one row per tier, then a
 * closing rule.
 */
@Composable
fun BenefitItem(medicalHighlight: MedicalHighlight) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 10.dp, end = 16.dp)) {
        Text(
            medicalHighlight.name?.uppercase() ?: "",
            color = DepColors.secondaryBlack,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
        )
        // A null tier list draws no rows. sortedBy is stable, so tiers with equal order keep their
        // list order.
        medicalHighlight.tiers?.sortedBy { it.order }?.forEach {
            // A non-empty percentage wins over value. For example, "10%" shows "10% covered". A
            // null or empty percentage falls back to value, which may itself be null, so the text
            // below uses orEmpty.
            val tierBenefit = if (it.percentage.isNullOrEmpty()) {
                it.value
            } else {
                "${it.percentage} covered"
            }
            // Puts the tier name on the left and its benefit on the right, pushed apart, with both
            // aligned to the top when either wraps.
            HorizontalKeyValueComposable(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.Top,
                {
                    Text(
                        it.name.orEmpty(),
                        color = DepColors.mineShaft,
                        fontSize = 14.sp,
                        fontFamily = FontFamily.SansSerif,
                    )
                },
                {
                    Text(
                        tierBenefit.orEmpty(),
                        color = DepColors.mineShaft,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif,
                    )
                }
            )
        }
        // Every item, the last included, ends with this space and rule, which also separates it
        // from the next item.
        Spacer(modifier = Modifier.height(10.dp))
        Divider(
            color = DepColors.lineRule
        )
    }
}

/** The "benefit highlights" title and rule that head a plan's highlights card. */
@Composable
fun BenefitHighlightsHeader() {
    // Emits its spacer, title and rule with no container of its own, so it relies on the caller's
    // Column to stack them. Both callers wrap it in one.
    Spacer(modifier = Modifier.height(10.dp))
    Text(
        text = stringResource(R.string.benefit_highlights_header),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = DepColors.mineShaft,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )
    Spacer(modifier = Modifier.height(5.dp))
    Divider(
        color = DepColors.lineRule
    )
}

/**
 * Chooses a layout from the highlight count. The list is drawn in the given order; only tiers
 * inside each highlight are sorted.
 */
@Composable
fun MedicalBenefits(
    benefits: List<MedicalHighlight>
) {
    when (benefits.size) {
        0 -> {
            NoBenefits()
        }

        in 1..<5 -> {
            // Used for 1 to 4 highlights, where everything fits without an expand action.
            DepCard(
                padding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp)
            ) {
                Column {
                    BenefitHighlightsHeader()
                    benefits.forEach {
                        BenefitItem(it)
                    }
                }
            }
        }

        // Display first 4 items
        else -> {
            // Both action labels are uppercased here, so their resource text may use any case.
            val showAllString = stringResource(R.string.show_more_highlights).uppercase()
            val showLessString = stringResource(R.string.show_less_highlights).uppercase()

            ExpandableCard(
                expandActionText = showAllString,
                collapseActionText = showLessString,
                content = {
                    Column {
                        BenefitHighlightsHeader()
                        // take(4) and drop(4) split the list with no overlap or gap. With 6
                        // highlights, items 1 to 4 go to content and items 5 and 6 go to
                        // expandedContent.
                        benefits.take(4).forEach {
                            BenefitItem(it)
                        }
                    }
                },
                expandedContent = {
                    // Display remaining items
                    Column {
                        // This block gets only the remainder, so the header is not repeated for
                        // the extra items.
                        benefits.drop(4).forEach {
                            BenefitItem(it)
                        }
                    }
                }
            )
        }
    }
}

/**
 * The three lists have sizes 0, 4 and 6, reaching each branch. Size 4 sits on the upper bound of
 * 1..<5, so it still uses the plain card.
 */
@Preview
@Composable
fun MedicalBenefitsPreview() {
    Column {
        // Empty State
        MedicalBenefits(emptyList())

        // Some states
        val someHighlights = (1..4).map { index ->
            MedicalHighlight(
                name = "highlight${index}",
                tiers = listOf(
                    TierEntity(
                        name = "tier${index}",
                        order = index,
                        value = "$0.00",
                        percentage = "10%"
                    )
                )
            )
        }
        MedicalBenefits(someHighlights)

        // More than 4 highlights
        val moreHighlights = (1..6).map { index ->
            MedicalHighlight(
                name = "highlight${index}",
                tiers = listOf(
                    TierEntity(
                        name = "tier${index}",
                        order = index,
                        value = "$0.00",
                        percentage = "10%"
                    )
                )
            )
        }
        MedicalBenefits(moreHighlights)
    }
}
