/*
 * Shows a full-screen error state: a centered column on the alabaster background stacks the health
 * banner above the shared error component, whose image, title, message and button label all come
 * from resources. The try-again button calls the caller's callback, which does nothing by default,
 * so the preview needs no wiring.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.ErrorScreen
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors

/**
 * Full-screen error state with the banner and a try-again action.
 */
@Composable
fun MyHealthHistoryErrorScreen(
    modifier: Modifier = Modifier,
    onTryAgain: () -> Unit = {},
) {
    // The caller's modifier is applied before fillMaxSize and background, so any padding it adds
    // sits outside the alabaster fill.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = DepColors.alabaster,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The banner comes first, and the column's centered arrangement keeps it and the error
        // content together in the middle of the screen.
        MyHealthBanner()
        ErrorScreen(
            image = painterResource(id = R.drawable.ic_my_health_history),
            title = stringResource(id = R.string.something_went_wrong_title),
            message = stringResource(id = R.string.something_went_wrong_description),
            buttonText = stringResource(id = R.string.try_again),
            onButtonClick = { onTryAgain() },
        )
    }
}

@Preview(showBackground = true)
@Composable
fun MyHealthHistoryErrorScreenPreview() {
    MyHealthHistoryErrorScreen()
}
