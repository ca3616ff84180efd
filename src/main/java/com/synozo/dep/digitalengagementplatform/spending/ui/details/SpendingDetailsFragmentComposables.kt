package com.synozo.dep.digitalengagementplatform.spending.ui.details

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.synozo.dep.digitalengagementplatform.components.compose.common.FullScreenDialog
import com.synozo.dep.digitalengagementplatform.utils.dentalTerminologies
import androidx.compose.material.icons.filled.ArrowBack

/**
 * This file contains composables for [SpendingDetailsFragment].
 **/
object SpendingDetailsFragmentComposables {
    /**
     * Lambda showing the full-screen dialog with the terminologies.
     */
    val terminologiesDialog: @Composable () -> Unit = { FullScreenDialog(toolbarTitle = dentalTerminologies()) }

    /**
     * Lambda for a filled icon without a content description.
     */
    val backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = ""
        )
    }

    /**
     * Lambda for creating utility composable for info icon.
     */
    val infoIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = "Info",
            modifier = Modifier.testTag("info_icon"),
            tint = Color.White
        )
    }
}
