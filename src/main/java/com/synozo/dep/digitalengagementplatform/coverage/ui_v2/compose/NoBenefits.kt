/*
 * Shows an empty state for coverage benefit highlights: an error illustration above a centered
 * disclaimer, stacked in a column. It takes no parameters, so all of its content comes from
 * resources, and the preview below renders it exactly as is.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing

@Composable
fun NoBenefits() {
    // SpaceEvenly spreads any spare height equally around the two children, so it only matters
    // when the parent gives the column more height than its content needs.
    val verticalArrangement = Arrangement.SpaceEvenly
    val horizontalAlignment = Alignment.CenterHorizontally
    Column(
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_coverage_error),
            contentDescription = null,
            modifier = Modifier.padding(top = DepSpacing.spacing20)
        )
        Text(
            text = stringResource(R.string.coverage_benefit_highlights_empty_disclaimer),
            modifier = Modifier.padding(
                horizontal = DepSpacing.spacing32,
                vertical = DepSpacing.spacing20
            ),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
internal fun NoBenefitsPreview() {
    NoBenefits()
}
