/*
 * Renders a scrollable picker of plans, with status header rows followed by plan rows, and reports
 * the plan the user taps. The chosen plan is held in local saveable state that starts from
 * currentPlan. The checked row therefore moves as soon as a row is tapped, and each tap is also
 * passed to the caller through onPlanClicked. Header items draw an uppercase label. Plan items
 * draw a white clickable row with the plan type above the account name and a check icon when
 * selected. A preview function renders sample data in light and dark modes.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.ui

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.HorizontalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.VerticalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.dashboard.model.PlanInfo
import com.synozo.dep.digitalengagementplatform.dashboard.model.PlanTypeItem

@Composable
public fun PlanTypeDialogScreen(
    modifier: Modifier,
    paddingValues: PaddingValues,
    userPlans: List<PlanTypeItem>,
    currentPlan: PlanInfo?,
    onPlanClicked: (planInfo: PlanInfo) -> Unit,
) {
    // rememberSaveable has no keys here, so currentPlan is read only on first composition and a
    // later change to that argument does not reset the selection. Keeping the selection locally
    // lets the check mark follow taps without the caller having to recompose this screen with a
    // new currentPlan.
    var currentPlanState by rememberSaveable { mutableStateOf(currentPlan) }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(DepColors.alabaster),
    ) {
        // Items are drawn in list order, and an item that is neither a Header nor a PlanType
        // renders nothing.
        items(userPlans) { planTypeItem ->
            if (planTypeItem is PlanTypeItem.Header) {
                val headerText = planTypeItem.planStatus
                Text(
                    text = headerText.uppercase(),
                    modifier = Modifier.padding(
                        start = DepSpacing.spacing20,
                        top = DepSpacing.spacing16,
                        bottom = DepSpacing.spacing16,
                    ),
                    style = DepTypography.bodyStyle1.copy(fontWeight = FontWeight.Bold),
                    color = DepColors.primaryButtonDark,
                )
            } else if (planTypeItem is PlanTypeItem.PlanType) {
                val planInfo = planTypeItem.planInfo
                // Selection is decided by equality with the stored plan, so every row whose
                // PlanInfo equals it shows the check.
                val isSelected = planInfo == currentPlanState

                HorizontalKeyValueComposable(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .clickable {
                            // The state is updated before the callback, so the check moves even if
                            // the caller does nothing with the event. The let below only unwraps
                            // the nullable state type, and because it was just assigned, it passes
                            // this row's planInfo.
                            currentPlanState = planInfo
                            currentPlanState?.let { planInfo -> onPlanClicked(planInfo) }
                        }
                        .padding(
                            start = DepSpacing.spacing26,
                            top = DepSpacing.spacing16,
                            end = DepSpacing.spacing30,
                            bottom = DepSpacing.spacing22,
                        ),
                    horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    key = {
                        VerticalKeyValueComposable(
                            verticalArrangement = Arrangement.Center,
                            key = {
                                planInfo.planType?.let {
                                    // The plan type line is left out when planType is null, but an
                                    // empty string still produces an empty Text.
                                    Text(
                                        text = it,
                                        style = DepTypography.labelStyle1,
                                        color = DepColors.defaultGrey,
                                    )
                                }
                            },
                            value = {
                                val accountName: String? = planInfo.accountName
                                if (!accountName.isNullOrBlank()) {
                                    // A null or blank account name is skipped, so the preview's
                                    // second row with "" shows only its plan type.
                                    Text(
                                        text = accountName,
                                        style = DepTypography.title16Normal,
                                        color = DepColors.defaultGrey,
                                    )
                                }
                            },
                        )
                    },
                    value = {
                        if (isSelected) {
                            // The icon is drawn only for the selected row, and unselected rows
                            // leave the value slot empty while SpaceBetween keeps the text at the
                            // start.
                            Icon(
                                painter = painterResource(R.drawable.ic_check),
                                contentDescription = null,
                                tint = DepColors.darkBlue,
                            )
                        }
                    },
                )

                // Dividers follow plan rows only, not headers, and they use the list background
                // colour, so they appear as gaps between the white rows.
                Divider(color = DepColors.alabaster, thickness = 2.dp)
            }
        }
    }
}

/**
 * Both previews use the same width and system UI, and the second one repeats the first in night
 * mode.
 */
@Preview(
    showBackground = true,
    widthDp = 393,
    showSystemUi = true,
)
@Preview(
    showBackground = true,
    widthDp = 393,
    showSystemUi = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
fun PlanTypeDialogScreenPreview() {
    // The sample currentPlan is built from the same values as the first PlanType row, so if
    // PlanInfo compares by value, that row starts out checked.
    PlanTypeDialogScreen(
        modifier = Modifier,
        paddingValues = PaddingValues(),
        currentPlan = PlanInfo("HMO", "Name1", "Status", null),
        userPlans = listOf(
            PlanTypeItem.Header("HMO"),
            PlanTypeItem.PlanType(PlanInfo("HMO", "Name1", "Status", null)),
            PlanTypeItem.PlanType(PlanInfo("HMO", "", "Status", null)),
        ),
        onPlanClicked = { planInfo: PlanInfo -> },
    )
}
