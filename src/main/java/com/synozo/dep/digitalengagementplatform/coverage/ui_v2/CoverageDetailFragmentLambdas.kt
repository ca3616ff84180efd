/*
 * Holds composable lambdas as top-level values, so each one is a single shared instance: one
 * renders the coverage detail content through CpwContent, and the others draw a back arrow and a
 * white info icon.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.CpwContent

internal val coverageDetailsContent: @Composable () -> Unit = {
    CpwContent()
}

internal val decorativeIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, "")
}

/**
 * The test tag lets UI tests find this icon as "info_icon", and Color.White is passed as the tint.
 */
internal val infoIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Info, "Info", Modifier.testTag("info_icon"), Color.White)
}
