package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.tooltip

import androidx.compose.runtime.Composable

/**
 * Composable content of the claim details tooltip, showing the claim terms screen.
 */
internal val lambda1: @Composable () -> Unit =
  @Composable { ClaimTermsScreen(isGroup = false) }
