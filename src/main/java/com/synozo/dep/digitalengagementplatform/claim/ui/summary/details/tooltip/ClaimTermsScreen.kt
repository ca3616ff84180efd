/*
 * Builds the claim terms tooltip content in Compose. ClaimTermsScreen walks claimTerms in map
 * order and renders each title and description as a key-value item followed by a divider. Under
 * the claim status entry it inserts ClaimStatus, which picks the individual or group status list
 * from isGroup. The scrolling column ends with the shared terms disclaimer. Status descriptions
 * are formatted with a plan state code taken from DashboardRepository's current dashboard
 * response, so that shared state is read at composition time.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.StyledText
import com.synozo.dep.digitalengagementplatform.components.compose.common.VerticalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.TermsDisclaimer
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.components.compose.common.utils.StringUtils
import com.synozo.dep.digitalengagementplatform.dashboard.model.getPlanStateCode
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository

@Composable
fun ClaimTermsScreen(isGroup: Boolean) {

    // verticalScroll comes after padding, so the horizontal padding stays fixed while the content
    // inside it scrolls.
    Column(
        modifier = Modifier
            .background(DepColors.alabaster)
            .fillMaxSize()
            .padding(horizontal = DepSpacing.spacing24)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each entry becomes one item tagged info_dialog_item, so tests find seven such nodes, one
        // per claimTerms entry.
        claimTerms.terminologies.forEach { (strId, infoId) ->
            VerticalKeyValueComposable(
                key = {
                    Text(
                        text = stringResource(strId),
                        modifier = Modifier.padding(vertical = DepSpacing.spacing10),
                        style = DepTypography.mineShaft18
                    )
                },
                value = {
                    Text(
                        text = stringResource(infoId),
                        modifier = Modifier.padding(bottom = DepSpacing.spacing10),
                        style = DepTypography.bodyStyle1
                    )
                    if (strId == R.string.claim_status) {
                        // Only the claim_status key reaches this branch, so the status list
                        // appears once, directly under that term's description.
                        ClaimStatus(isGroup = isGroup)
                        Spacer(modifier = Modifier.height(DepSpacing.spacing10))
                    }
                    Divider(color = DepColors.dividerGrey2)
                },
                modifier = Modifier.testTag("info_dialog_item")
            )
        }

        // Placed after the loop, the disclaimer is the last thing in the scrollable column.
        TermsDisclaimer()
    }
}

@Composable
fun ClaimStatus(isGroup: Boolean) {
    Column(
        modifier = Modifier.testTag("claim_status_tag"),
        verticalArrangement = Arrangement.spacedBy(DepSpacing.spacing4),
    ) {
        // Group mode shows five group definitions. Otherwise the three individual status terms are
        // shown.
        val terminologies = if (isGroup) groupClaimStatusTerms else claimStatusTerms
        // Each description resource gets the plan state code as its format argument. The status
        // title resource is then passed as the text to render bold and unitalicised inside that
        // description.
        terminologies.terminologies.forEach { (strId, infoId) ->
            // The status name inside the description is highlighted with its own span style
            val styledDescription = with(StringUtils) { stringResource(infoId, getPlanStateCode(DashboardRepository.dashboardResponse.value)).applyStyles(listOf(
                    StyledText(
                        strId,
                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal)
                    )
                ), LocalContext.current) }
            // Size and colour are set here for the whole text, while the bold run comes from the
            // span built above.
            Text(
                text = styledDescription,
                fontSize = DepTextUnits.textUnit14,
                color = DepColors.mineShaft
            )
        }
    }
}

/**
 * Renders the group variant, so it shows the five group status terms.
 */
@Composable
fun ClaimTermScreenPreview() {
    ClaimTermsScreen(isGroup = true)
}
