package com.synozo.dep.digitalengagementplatform.spending.ui.details

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

/**
 * This file contains composables for the spending details screen.
 **/
object SpendingDetailsScreenComposables {
    /**
     * Lambda for creating utility composable for the birthdate label.
     */
    val birthdateLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.birthdate_with_colon),
            color = DepColors.birthdateLabelColor(),
            style = DepTypography.d14Normal()
        )
    }

    /**
     * Lambda for creating utility composable for spent text.
     */
    val spentLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.spent_yearly_limit),
            color = DepColors.spendingLabelColor(),
            style = DepTypography.d14Normal()
        )
    }

    /**
     * Lambda for creating utility composable for remaining text.
     */
    val remainingLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.remaining),
            color = DepColors.spendingLabelColor(),
            style = DepTypography.d14Normal()
        )
    }
}
