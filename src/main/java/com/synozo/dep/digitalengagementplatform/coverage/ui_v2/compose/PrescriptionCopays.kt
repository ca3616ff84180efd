/*
 * Renders a card of prescription copay rows from a list of CopayEntity values. PrescriptionCopays
 * draws a heading and a divider, then one CopayItem for each entry in list order. Each CopayItem
 * puts the label and the value at opposite ends of a full-width row through
 * HorizontalKeyValueComposable. An empty list produces no output at all.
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
import com.synozo.dep.digitalengagementplatform.components.compose.common.HorizontalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CopayEntity

@Composable
fun CopayItem(copayEntity: CopayEntity) {
    val horizontalAlignment = Alignment.Start
    val verticalArrangement = Arrangement.Top
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        val modifier = Modifier.fillMaxWidth()
        val horizontalArrangement = Arrangement.SpaceBetween
        // The value is rewritten only when it contains a percent sign. For example, "20%" becomes
        // "You pay 20%", while "$1234567890.01" stays unchanged.
        var rightText = copayEntity.value
        if (rightText != null && rightText.contains("%")) {
            rightText = "You pay $rightText"
        }
        // A null label or value falls back to an empty string, so the row still renders with that
        // side blank. The value is bold to set it apart from the label.
        HorizontalKeyValueComposable(
            modifier,
            horizontalArrangement,
            key = {
                Text(
                    text = copayEntity.label ?: "",
                    color = DepColors.secondaryBlack,
                    fontSize = 16.sp,
                    fontFamily = FontFamily.Default
                )
            },
            value = {
                Text(
                    text = rightText ?: "",
                    color = DepColors.secondaryBlack,
                    fontSize = 16.sp,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Bold
                )
            }
        )
    }
}

@Composable
fun PrescriptionCopays(copays: List<CopayEntity>) {
    // With an empty list, nothing is drawn, rather than a card holding only a heading and a
    // divider.
    if (copays.isNotEmpty()) {
        DepCard(
            padding = PaddingValues(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
            )
        ) {
            Column {
                Spacer(Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.copay_highlights),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = DepColors.mineShaft,
                    fontSize = 18.sp,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.height(5.dp))
                Divider(
                    color = DepColors.lineRule
                )
                // The rows are emitted directly into the column, without lazy composition, so
                // every entry is composed at once.
                for (copay in copays) {
                    CopayItem(copayEntity = copay)
                }
            }
        }
    }
}

@Preview
@Composable
internal fun PrescriptionCopaysPreview() {
    // The sample data covers both value branches: a long dollar amount to check the row width, and
    // a percentage that gets the "You pay" prefix.
    val copays = listOf(
        CopayEntity("huge copay", "$1234567890.01"),
        CopayEntity("percent copay", "20%")
    )
    PrescriptionCopays(copays)
}
