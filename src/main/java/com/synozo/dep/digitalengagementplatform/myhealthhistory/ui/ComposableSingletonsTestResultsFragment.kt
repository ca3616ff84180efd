/*
 * Supplies a reusable composable that draws the Material filled back-arrow icon.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

object ComposableSingletonsTestResultsFragment {
    /**
     * Held as a val on an object, so the same lambda instance is shared by every reader.
     */
    internal val backArrowIcon: @Composable () -> Unit = @Composable {
        Icon(Icons.Filled.ArrowBack, "")
    }
}
