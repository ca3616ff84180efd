/*
 * Draws one deductible tier as a column: the tier name and the formatted limit on one line, a
 * progress bar in the given color, and a caption for the amount spent. A null spent or limit falls
 * back to fixed text instead of formatted currency. The bar's fill comes from the separate
 * progress argument, not from spent and limit, so callers must compute it themselves. The preview
 * stacks two tiers to show how consecutive blocks space out.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.utils.formatCurrency

@Composable
fun DeductibleProgressView(
    spent: Double?,
    limit: Double?,
    progress: Float,
    color: Color,
    tierName: String
) {
    // The parameters are shadowed by local Strings. A non-null spent becomes the formatted amount
    // plus the localized "spent" suffix. A null spent stays null so the next line can pick the
    // fallback resource string instead.
    val spent = if (spent == null) null else spent.formatCurrency() + " " + stringResource(R.string.spent)
    val spentText =
        spent ?: stringResource(R.string.spending_data_hmo_exception)

    val limit = if (limit == null) null else limit.formatCurrency()
    // A missing limit shows the literal "N/A", which is not taken from string resources and so is
    // not localized.
    val limitText = limit ?: "N/A"
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header line with full width and SpaceBetween arrangement, with the tier name in the key
        // slot and the limit text in the value slot.
        HorizontalKeyValueComposable(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            key = {
                Text(
                    text = tierName,
                    color = DepColors.primaryButtonDark,
                    fontSize = DepTextUnits.textUnit14,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                )
            },
            value = {
                Text(
                    text = limitText,
                    color = DepColors.secondaryBlack,
                    fontSize = DepTextUnits.textUnit14,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            })
        Spacer(modifier = Modifier.height(6.dp))
        // progress is a fraction, where 0 is empty and 1 is full. For example, 500 spent of a 5000
        // limit gives 0.1, the value used in the preview.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(DepSpacing.spacing8),
            color = color,
            backgroundColor = DepColors.backgroundGrey,
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = spentText,
            modifier = Modifier.fillMaxWidth(),
            color = DepColors.secondaryBlack,
            fontSize = 12.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.Serif,
        )
        // The trailing 10 dp gap separates this block from whatever follows when several tiers are
        // stacked.
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Preview
@Composable
fun DeductibleProgressViewPreview() {
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        // Both preview tiers use identical amounts and progress, so only the tier label differs
        // between them.
        DeductibleProgressView(
            500.toDouble(),
            5000.toDouble(),
            .1f,
            DepColors.green,
            "IN-NETWORK"
        )
        DeductibleProgressView(
            500.toDouble(),
            5000.toDouble(),
            .1f,
            DepColors.green,
            "OUT-OF-NETWORK"
        )
    }
}
