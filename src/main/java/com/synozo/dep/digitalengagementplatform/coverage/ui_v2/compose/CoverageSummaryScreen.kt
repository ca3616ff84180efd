/*
 * Renders the coverage summary: a scrollable grey column with a title, one clickable card per
 * CoverageItemInfo, and a disclaimer at the end. CoverageSummaryScreen walks the list it is given
 * and hands each entry to CoverageItem, which puts a coloured icon strip beside the title, plan
 * type and optional effective date. Taps are not handled here; each card passes its cardType and
 * planType up to the caller's onClick. A preview supplies four sample entries, and two label
 * lambdas show plan-type and effective-date captions in the same colour and size as the card
 * values.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepCard
import com.synozo.dep.digitalengagementplatform.components.compose.common.HorizontalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageItemInfo
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageTypes

/**
 * Builds one card whose key slot is a narrow coloured strip holding the coverage icon and whose
 * value slot is a text column; colour, icon and title come from resource ids, so they must be
 * valid ids.
 */
@Composable
fun CoverageItem(
    coverage: CoverageItemInfo,
    onClick: (CoverageTypes, String) -> Unit
) {
    DepCard {
        // IntrinsicSize.Min sizes the row to its content's height, which lets the strip's
        // fillMaxHeight stretch to match the text column; without it the strip would not have a
        // bounded height to fill. The click area covers the whole row.
        HorizontalKeyValueComposable(modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable { onClick(coverage.cardType, coverage.planType) },
            key = {
                Box(
                    modifier = Modifier
                        .width(30.dp)
                        .fillMaxHeight()
                        .background(colorResource(id = coverage.cardColor))
                        .padding(start = 5.dp, top = 5.dp, end = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription makes the icon decorative, so accessibility
                    // services skip it and read only the title text.
                    Image(painter = painterResource(id = coverage.imageIcon), contentDescription = null)
                }
            }, value = {
                Column(
                    modifier = Modifier.padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is a string resource, while the plan type and date below are raw
                    // strings taken straight from the model.
                    Text(
                        text = stringResource(id = coverage.title),
                        color = DepColors.secondaryBlack,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif
                    )
                    // The key slot is left empty, so only the plan type shows in this row.
                    HorizontalKeyValueComposable(key = { }, value = {
                        Text(
                            text = coverage.planType, color = DepColors.mineShaft, fontSize = 16.sp,
                            fontWeight = FontWeight.Normal, fontFamily = FontFamily.SansSerif
                        )
                    }, width = 4.dp)
                    // When effectiveDate is null this row is still composed, but its value slot
                    // draws nothing.
                    HorizontalKeyValueComposable(key = { }, value = {
                        coverage.effectiveDate?.let {
                            Text(
                                text = it, color = DepColors.mineShaft, fontSize = 16.sp,
                                fontWeight = FontWeight.Normal, fontFamily = FontFamily.SansSerif
                            )
                        }
                    }, width = 4.dp)
                }
            }, width = 12.dp)
    }
}

/**
 * The caller's modifier comes first in the chain, so its padding or size applies before the
 * full-size, background and scroll modifiers added here.
 */
@Composable
fun CoverageSummaryScreen(
    coverages: List<CoverageItemInfo>,
    modifier: Modifier,
    onClick: (CoverageTypes, String) -> Unit
) {
    // verticalScroll composes every card at once rather than lazily, which suits a short list of
    // coverages.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(DepColors.backgroundGrey)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is start 16, top 15, end 16, bottom 12 dp.
        Text(
            text = stringResource(R.string.coverage_summary_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 15.dp, 16.dp, 12.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.SansSerif
        )
        // The 8dp spacer goes before each card, including the first one. An empty list leaves just
        // the title, the 16dp spacer and the disclaimer.
        coverages.forEach { item ->
            Spacer(modifier = Modifier.height(8.dp))
            // The same onClick is shared by all cards; each card tells itself apart by the
            // cardType and planType it passes in.
            CoverageItem(item, onClick)
        }
        Spacer(modifier = Modifier.height(DepSpacing.spacing16))
        // The disclaimer sits after the last card and scrolls with the list.
        Text(
            text = stringResource(R.string.coverage_benefit_highlights_disclaimer),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 0.dp, 16.dp, 20.dp),
            color = DepColors.defaultGrey,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Left
        )
    }
}

/**
 * Preview only; it feeds four entries of different coverage types that share the same plan type
 * and date.
 */
@Preview(showBackground = true)
@Composable
fun CoverageSummaryScreenPreview() {
    CoverageSummaryScreen(
        modifier = Modifier,
        coverages = listOf(
            CoverageItemInfo(
                CoverageTypes.MEDICAL,
                R.string.coverage_type_medical,
                R.drawable.ic_heart_icon,
                R.color.teal,
                "PPO",
                "Feb 2, 2023"
            ),
            CoverageItemInfo(
                CoverageTypes.DENTAL,
                R.string.coverage_type_dental,
                R.drawable.ic_icon_dental,
                R.color.green,
                "PPO",
                "Feb 2, 2023"
            ),
            CoverageItemInfo(
                CoverageTypes.PRESCRIPTION,
                R.string.coverage_type_prescription,
                R.drawable.ic_icon_rx_inverted,
                R.color.orange,
                "PPO",
                "Feb 2, 2023"
            ),
            CoverageItemInfo(
                CoverageTypes.TRANSPORTATION,
                R.string.transportation_services_title,
                R.drawable.ic_car_icon,
                R.color.darkBlue,
                "PPO",
                "Feb 2, 2023"
            )
        ),
        // Clicks are ignored in the preview
        onClick = { _: CoverageTypes, _: String -> }
    )
}

/**
 * Uses the same colour, size and font family as the plan-type value in CoverageItem, but sets no
 * font weight.
 */
internal val summaryPlanTypeLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.plan_type),
        color = DepColors.mineShaft,
        fontSize = 16.sp,
        fontFamily = FontFamily.SansSerif
    )
}

/**
 * Styled the same as the plan-type label. The same effective_date string is also shown by
 * memberEffectiveDateLabel with MemberInfoLabel styling.
 */
internal val summaryEffectiveDateLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.effective_date),
        color = DepColors.mineShaft,
        fontSize = 16.sp,
        fontFamily = FontFamily.SansSerif
    )
}
