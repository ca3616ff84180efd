/*
 * Renders the spending summary list with Jetpack Compose. Each SpendingPlanType becomes a card
 * whose icon, accent color, title and button label come from its insurance type and spending type,
 * and whose body shows the detail picked for the given date. SpendingSummaryScreen lays the cards
 * out in a LazyColumn. Each SpendingSummaryItem calls buildSpendingUIData, which combines a
 * resource id from getSpendingTitle with a resolved string from getSpendingButtonText, then passes
 * the detail from findDetailByDateOfBirth to SpendingDetailItem. Tapping a card's button sends the
 * plan's policy id, insurance type and spending type back to the caller. SpendingAccountsButton is
 * a separate tappable row with its own callback.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.HorizontalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.spending.data.model.InsuranceType
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingPlanType
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingType
import com.synozo.dep.digitalengagementplatform.spending.ui.details.SpendingDetailItem
import com.synozo.dep.digitalengagementplatform.spending.util.localizeTierName
import java.time.LocalDate

/**
 * Builds the spending UI data based on the provided insurance and spending details.
 *
 * @param insuranceType The type of insurance (e.g., medical, dental).
 * @param spendingType The type of spending (e.g., deductible, max benefit).
 * @param hasOnlyOneIndividual Indicates if there is only one individual.
 * @param hasNullFamilyDetail Indicates if there is no family detail.
 * @return A SpendingUIData object containing the image resource, color, title text, and button
 *   text.
 */
@Composable
fun buildSpendingUIData(
    insuranceType: InsuranceType,
    spendingType: SpendingType,
    hasOnlyOneIndividual: Boolean,
    hasNullFamilyDetail: Boolean,
): SpendingUIData {
    // This when is used as an expression and has no else branch, so it compiles only while every
    // InsuranceType value is covered. The two branches differ only in icon and accent color (teal
    // for MEDICAL, green for DENTAL). Title and button text go through the same helpers in both
    // branches, so new wording belongs in those helpers, not here.
    return when (insuranceType) {
        InsuranceType.MEDICAL -> {
            // The title is resolved in two steps: getSpendingTitle returns a resource id and
            // stringResource turns it into text here. Because of the stringResource call, this
            // function has to be @Composable and can only run during composition.
            SpendingUIData(
                imageRes = R.drawable.ic_heart_icon_blue,
                color = DepColors.teal,
                titleText = stringResource(getSpendingTitle(insuranceType, spendingType)),
                buttonText =
                getSpendingButtonText(
                    insuranceType,
                    hasOnlyOneIndividual,
                    hasNullFamilyDetail,
                    spendingType
                )
            )
        }
        InsuranceType.DENTAL -> {
            SpendingUIData(
                imageRes = R.drawable.ic_shape_dental_icon,
                color = DepColors.green,
                titleText = stringResource(getSpendingTitle(insuranceType, spendingType)),
                buttonText =
                getSpendingButtonText(
                    insuranceType,
                    hasOnlyOneIndividual,
                    hasNullFamilyDetail,
                    spendingType
                )
            )
        }
    }
}

/**
 * Composable function that returns the button text based on the insurance type, individual details,
 * and spending type.
 *
 * @param insuranceType The type of insurance (e.g., Medical, Dental).
 * @param hasOnlyOneIndividual A flag indicating if only one individual is present on the policy.
 * @param hasNullFamilyDetail A flag indicating if there are no family details available.
 * @param spendingType The type of spending category (e.g., Coinsurance, Deductible, Out of
 *   Pocket).
 * @return The corresponding button text for the given parameters and resources.
 */
@Composable
private fun getSpendingButtonText(
    insuranceType: InsuranceType,
    hasOnlyOneIndividual: Boolean,
    hasNullFamilyDetail: Boolean,
    spendingType: SpendingType,
): String {
    // This is true only when both flags are false, and then the individual_ resources are used.
    // For example, hasOnlyOneIndividual = false and hasNullFamilyDetail = false gives true, so
    // MEDICAL with DEDUCTIBLE yields individual_medical_deductible. If either flag is true, the
    // value is false and the all_ variant is used, such as all_medical_deductible.
    val individualPolicy = !hasOnlyOneIndividual && hasNullFamilyDetail.not()
    return when (insuranceType) {
        InsuranceType.MEDICAL ->
            when (spendingType) {
                // Every spending type below follows the same pattern: individualPolicy chooses
                // between a pair of string resources for the given insurance type.
                SpendingType.COINSURANCE -> if (individualPolicy) {
                    stringResource(R.string.individual_medical_coinsurance)
                } else {
                    stringResource(R.string.all_medical_coinsurance)
                }
                SpendingType.DEDUCTIBLE -> if (individualPolicy) {
                    stringResource(R.string.individual_medical_deductible)
                } else {
                    stringResource(R.string.all_medical_deductible)
                }
                SpendingType.OUT_OF_POCKET -> if (individualPolicy) {
                    stringResource(R.string.individual_medical_out_of_pocket)
                } else {
                    stringResource(R.string.all_medical_out_of_pocket)
                }
                // MEDICAL with MAX_BENEFIT returns an empty string literal and reads no resource.
                // The uppercase call in SpendingSummaryItem keeps it empty, so the nav button
                // shows no label in that case.
                SpendingType.MAX_BENEFIT -> ""
            }

        InsuranceType.DENTAL ->
            when (spendingType) {
                SpendingType.COINSURANCE -> if (individualPolicy) {
                    stringResource(R.string.individual_dental_coinsurance)
                } else {
                    stringResource(R.string.all_dental_coinsurance)
                }

                SpendingType.DEDUCTIBLE -> if (individualPolicy) {
                    stringResource(R.string.individual_dental_deductible)
                } else {
                    stringResource(R.string.all_dental_deductible)
                }

                SpendingType.OUT_OF_POCKET -> if (individualPolicy) {
                    stringResource(R.string.individual_dental_out_of_pocket)
                } else {
                    stringResource(R.string.all_dental_out_of_pocket)
                }

                // Unlike medical, dental MAX_BENEFIT has its own pair of resources.
                // all_individual_dental_limit is used when individualPolicy is true, and
                // all_dental_annual_limits otherwise.
                SpendingType.MAX_BENEFIT -> if (individualPolicy) {
                    stringResource(R.string.all_individual_dental_limit)
                } else {
                    stringResource(R.string.all_dental_annual_limits)
                }
            }
    }
}

/**
 * Composable function to render the list of spending summary items.
 *
 * @param spendingPlanTypes A list of spending plan types to be included in the list.
 * @param date The date used to select the spending detail of each plan type.
 * @param paddingValues The padding values.
 * @param onSpendingItemClick Called with the policy id, insurance type and spending type of a
 *   clicked item.
 */
@Composable
fun SpendingSummaryScreen(
    spendingPlanTypes: List<SpendingPlanType>,
    date: LocalDate?,
    paddingValues: PaddingValues,
    onSpendingItemClick: (policyId: String?, insuranceType: InsuranceType, spendingType: SpendingType) -> Unit
) {
    // Modifiers apply from the outside in. Because padding comes before background, the alabaster
    // fill covers only the area inside paddingValues, not the padding itself.
    LazyColumn(
        modifier =
        Modifier.fillMaxSize()
            .padding(paddingValues)
            .background(DepColors.alabaster)
            .testTag("spending_summary_item")
    ) {
        // Items are created by index and have no key, so Compose tracks cards by their position in
        // spendingPlanTypes. With an empty list, only the trailing spacer is emitted.
        items(spendingPlanTypes.size) { index ->
            SpendingSummaryItem(spendingPlanTypes[index], date, onClick = onSpendingItemClick)
        }
        // A spacer of spacing24 always follows the last card, so the list ends with blank space
        // below its final item.
        item {
            Spacer(modifier = Modifier.height(DepSpacing.spacing24))
        }
    }
}

/**
 * A single spending summary card with its header, spending detail and navigation button.
 */
@Composable
fun SpendingSummaryItem(
    spendingPlanType: SpendingPlanType,
    date: LocalDate?,
    onClick: (policyId: String?, insuranceType: InsuranceType, spendingType: SpendingType) -> Unit
) {
    // No remember is used here. The UI data is rebuilt on each recomposition from the plan's
    // insuranceType, type, hasOnlyOneIndividual and hasNullFamilyDetail.
    val spendingUIData =
        buildSpendingUIData(
            spendingPlanType.insuranceType,
            spendingPlanType.type,
            spendingPlanType.hasOnlyOneIndividual,
            spendingPlanType.hasNullFamilyDetail
        )
    // Modifier order matters here. The border surrounds the whole box, then the top padding of
    // spacing24 is applied, and only then the white background. So a spacing24 band at the top,
    // inside the border, is not painted white. The inner Column then adds another spacing24 of top
    // padding.
    Box(
        modifier =
        Modifier.fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, DepColors.lineRule)
            .padding(top = DepSpacing.spacing24)
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(top = DepSpacing.spacing24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The key slot holds the insurance icon. The value slot stacks the resolved title
            // above the localized tier name.
            HorizontalKeyValueComposable(
                modifier = Modifier.padding(horizontal = DepSpacing.spacing24),
                key = {
                    Image(
                        painter = painterResource(id = spendingUIData.imageRes),
                        contentDescription = null,
                        modifier = Modifier.size(DepSpacing.spacing24)
                    )
                },
                value = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = spendingUIData.titleText,
                            modifier = Modifier.testTag("spending_summary_item_title"),
                            color = DepColors.mineShaft,
                            fontSize = DepTextUnits.textUnit18,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.SansSerif
                        )
                        // The tier name is localized through the localizeTierName extension on the
                        // current Context, read from LocalContext during composition.
                        Text(
                            text = LocalContext.current.localizeTierName(spendingPlanType.tierName),
                            color = DepColors.mineShaft,
                            fontSize = DepTextUnits.textUnit16,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.SansSerif
                        )
                    }
                },
                width = DepSpacing.spacing16
            )

            // The nullable screen-level date is passed unchanged as the dateOfBirth argument.
            // Whatever detail findDetailByDateOfBirth returns goes straight to SpendingDetailItem.
            val selectedSpendingDetail =
                spendingPlanType.findDetailByDateOfBirth(dateOfBirth = date)

            // Passing spendingUIData.color ties the detail's accent to the insurance type, the
            // same color the card header was built with.
            SpendingDetailItem(
                selectedSpendingDetail,
                color = spendingUIData.color,
                fontSize = DepTextUnits.textUnit14,
                paddingValues = PaddingValues(
                    start = DepSpacing.spacing24,
                    top = DepSpacing.spacing16,
                    end = DepSpacing.spacing24,
                    bottom = DepSpacing.spacing24
                )
            )

            Divider(
                color = DepColors.lineRule
            )

            // The whole full-width box under the divider is the touch target. With indication =
            // null, a press shows no ripple or other visual feedback. The callback receives the
            // plan's policyId, which may be null, together with its insuranceType and type.
            Box(
                modifier =
                Modifier.fillMaxWidth()
                    .testTag("spending_summary_nav_button")
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = {
                            onClick(
                                spendingPlanType.policyId,
                                spendingPlanType.insuranceType,
                                spendingPlanType.type
                            )
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The label is uppercased only when it is shown, so the string resources keep
                // their own casing. Padding is set only at the start, top and bottom, which shifts
                // the centered text slightly to the end.
                Text(
                    text = spendingUIData.buttonText.uppercase(),
                    modifier = Modifier
                        .padding(
                            start = DepSpacing.spacing24,
                            top = DepSpacing.spacing10,
                            bottom = DepSpacing.spacing10
                        ),
                    color = DepColors.primaryBlue,
                    fontSize = DepTextUnits.textUnit14,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                )
            }
        }
    }
}

/**
 * Draws a full-width, bordered, white row with the spending accounts icon and an uppercased label.
 * A tap anywhere on the row calls onSpendingAccountsClick, and because indication is null, there
 * is no ripple. The background is applied right after the border with no padding between them, so
 * the white fill covers the whole box.
 */
@Composable
fun SpendingAccountsButton(onSpendingAccountsClick: () -> Unit) {
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, DepColors.lineRule)
            .background(Color.White)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onSpendingAccountsClick
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(DepSpacing.spacing20),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_spending_accounts),
                contentDescription = null,
                modifier = Modifier.size(DepSpacing.spacing24)
            )
            // This spacer puts a fixed spacing8 gap between the icon and the label text.
            Spacer(modifier = Modifier.width(DepSpacing.spacing8))
            Text(
                text = stringResource(R.string.view_spending_accounts).uppercase(),
                color = DepColors.mediumBlue,
                fontSize = DepTextUnits.textUnit16,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif
            )
        }
    }
}

/**
 * Returns the title of the spending type based on the given insurance type and spending type.
 *
 * @param insuranceType The type of insurance (e.g., Medical, Dental).
 * @param spendingType The type of spending (e.g., Coinsurance, Deductible, Out of Pocket, Max
 *   Benefit).
 * @return The string resource id of the title for the given types.
 */
@Composable
fun getSpendingTitle(insuranceType: InsuranceType, spendingType: SpendingType): Int {
    // Returns a resource id instead of text, and buildSpendingUIData resolves it with
    // stringResource. For example, DENTAL with DEDUCTIBLE gives R.string.dental_deductible, and
    // that card's button reads either individual_dental_deductible or all_dental_deductible,
    // depending on the family flags. MEDICAL with MAX_BENEFIT maps to R.string.empty_text, while
    // DENTAL with MAX_BENEFIT has its own dental_annual_limit title.
    return when (insuranceType) {
        InsuranceType.MEDICAL ->
            when (spendingType) {
                SpendingType.COINSURANCE -> R.string.medical_coinsurance
                SpendingType.DEDUCTIBLE -> R.string.medical_deductible
                SpendingType.OUT_OF_POCKET -> R.string.medical_out_of_pocket
                SpendingType.MAX_BENEFIT -> R.string.empty_text
            }

        InsuranceType.DENTAL ->
            when (spendingType) {
                SpendingType.COINSURANCE -> R.string.dental_coinsurance
                SpendingType.DEDUCTIBLE -> R.string.dental_deductible
                SpendingType.OUT_OF_POCKET -> R.string.dental_out_of_pocket
                SpendingType.MAX_BENEFIT -> R.string.dental_annual_limit
            }
    }
}
