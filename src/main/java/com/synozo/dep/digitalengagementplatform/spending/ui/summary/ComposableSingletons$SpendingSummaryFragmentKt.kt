/*
 * Holds two shared composable lambda instances, each wrapping a singleton render object; the key
 * given for each must equal the trace key that object reports.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.summary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/* compiled from: SpendingSummaryFragment.kt */
object `ComposableSingletons$SpendingSummaryFragmentKt` {
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(2070463559, false, SpendingSummaryTerminologiesDialogLambda)
    internal val lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(-719398475, false, SpendingSummaryInfoIconLambda)
}
