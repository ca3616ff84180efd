package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R

/**
 * The back icon of a top app bar, drawn from the given drawable and read out as "back".
 */
@Composable
fun BackArrowButton(iconId: Int) {
    Icon(
        painter = painterResource(iconId),
        contentDescription = stringResource(R.string.btn_back_content_description),
    )
}
