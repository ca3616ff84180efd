package com.synozo.dep.digitalengagementplatform.spending.ui.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/* compiled from: SpendingSummaryScreen.kt */
object `ComposableSingletons$SpendingSummaryScreenKt` {
    /**
     * Created once and shared. Key -1494541888 must equal the trace key in
     * SpendingSummarySpacerLambda.
     */
    internal val lambda_1: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(-1494541888, false, SpendingSummarySpacerLambda)
}
