package com.synozo.dep.digitalengagementplatform.spending.ui.summary

import androidx.compose.runtime.Composable
import com.synozo.dep.digitalengagementplatform.components.compose.common.InformationalDialogContent
import com.synozo.dep.digitalengagementplatform.utils.dentalTerminologies

/**
 * Content of the spending terms dialog: each spending term with its description.
 */
@Composable
fun PopUpContent() {
    InformationalDialogContent(dentalTerminologies())
}
