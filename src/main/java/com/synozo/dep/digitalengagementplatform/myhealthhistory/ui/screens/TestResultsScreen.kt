/*
 * Shows lab test results as a vertical list of bordered white cards. Each card has the test name
 * and units side by side, with the class below. The caller supplies the results and a
 * PaddingValues, which becomes the list's content padding.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.synozo.dep.digitalengagementplatform.components.compose.common.VerticalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.TestResult

/**
 * Localized labels for units and class, kept as top-level lambdas; the cards below draw their own
 * literal "Units" and "Class" labels.
 */
private val unitsLabelLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.test_result_units_label),
        style = DepTypography.titleStyle2
    )
}

private val classLabelLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.test_result_class_label),
        style = DepTypography.titleStyle2
    )
}

/**
 * paddingValues becomes contentPadding, so items scroll through that padding instead of being cut
 * off at it; a caller can pass scaffold insets here.
 */
@Composable
fun TestResultsScreen(
    testResults: List<TestResult>,
    paddingValues: PaddingValues
) {
    // The background comes before the padding, so the 6 top strip is also alabaster.
    LazyColumn(
        Modifier
            .background(DepColors.alabaster)
            .padding(top = DepSpacing.spacing6)
            .fillMaxSize()
            .testTag("test_results_list_tag"),
        contentPadding = paddingValues
    ) {
        // One Surface per result, with a hairline divider-grey border; results are drawn in list
        // order.
        items(testResults) { testResult ->
            Surface(
                Modifier.fillMaxWidth(),
                color = Color.White,
                border = BorderStroke(Dp.Hairline, DepColors.dividerGrey)
            ) {
                Column(Modifier.padding(DepSpacing.spacing12)) {
                    // Weights .65, .2 and .25 add up to 1.1, and Row splits width in proportion.
                    // The name gets about 59%, the gap about 18% and units about 23%.
                    Row {
                        Text(
                            testResult.testName,
                            Modifier.weight(.65f),
                            style = DepTypography.titleStyle5
                        )
                        Spacer(Modifier.weight(.2f))
                        VerticalKeyValueComposable(
                            modifier = Modifier.weight((.25f)),
                            key = { Text("Units", style = DepTypography.labelStyle2) },
                            value = {
                                Text(
                                    testResult.units,
                                    fontSize = DepTextUnits.textUnit14
                                )
                            }
                        )
                    }
                    Spacer(Modifier.height(DepSpacing.spacing8))
                    // The class field sits under that row and uses the full card width.
                    VerticalKeyValueComposable(
                        key = { Text("Class", style = DepTypography.labelStyle2) },
                        value = {
                            Text(
                                testResult.testClass,
                                fontSize = DepTextUnits.textUnit14
                            )
                        }
                    )
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun TestResultsScreenPreview() {


    // Ten identical results built from positional constructor arguments, enough to make the list
    // scroll.
    val testResults = (0..9).map {
        TestResult(
            "Hematology (coagulation) differential count",
            "Blood Pressure Atomic",
            "mm_Hg"
        )
    }

    val paddingValues = PaddingValues()

    TestResultsScreen(testResults, paddingValues)

}
