package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui

import androidx.compose.runtime.Composable
import i0.t0_2
import j0.a_2

object ComposableSingletonsMyHealthHistoryFragment {
    /**
     * A single shared lambda instance, so every caller gets the same object rather than a new one.
     */
    internal val lambda1: @Composable () -> Unit = @Composable {
        t0_2.b(k0.a_2.a(a_2.a_3.a), "")
    }
}
