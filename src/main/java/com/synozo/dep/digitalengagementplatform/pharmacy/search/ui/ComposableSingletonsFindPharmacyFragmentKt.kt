/*
 * Holds one composable lambda that draws the filled back-arrow icon, stored once as a field of an
 * object so every caller gets the same instance.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

/**
 * Composable lambdas shared by the find-pharmacy fragment.
 */
public object `ComposableSingletons$FindPharmacyFragmentKt` {
  /**
   * Takes no parameters and passes only the image and description, so size and tint come from the
   * Icon defaults.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "")
  }
}
