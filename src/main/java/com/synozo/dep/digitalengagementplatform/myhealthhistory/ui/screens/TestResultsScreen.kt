package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

/**
 * Units and class labels share titleStyle2; restyle both together so they match.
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
