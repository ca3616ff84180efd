package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

/**
 * Background comes before padding, so the blue rounded fill also covers the horizontal padding.
 * Swapping the two would leave the padding unfilled. Vertical padding is zero, so the badge is
 * only as tall as its text.
 */
private val providerListLambda1 = @Composable {
    Text(
        text = stringResource(R.string.last_service),
        modifier = Modifier
            .background(
                color = DepColors.primaryBlue,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = DepSpacing.spacing4, vertical = 0.dp),
        color = Color.White,
        style = DepTypography.semiBold10,
    )
}
