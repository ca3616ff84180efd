/*
 * Shows a full-screen dialog filled with the list from dentalTerminologies(); invoke delegates to
 * renderFullScreenDialog, which skips when allowed or otherwise builds the dialog between optional
 * trace events.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.summary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.synozo.dep.digitalengagementplatform.components.compose.common.FullScreenDialog
import com.synozo.dep.digitalengagementplatform.utils.dentalTerminologies
import kotlin.jvm.internal.Lambda

/* compiled from: SpendingSummaryFragment.kt */
internal object SpendingSummaryTerminologiesDialogLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        renderFullScreenDialog(composer, changed)
    }

    fun renderFullScreenDialog(composer: Composer, changed: Int) {
        // Uses the same skip rule as the info icon: changed=2 with a skipping composer jumps to
        // the group end, so dentalTerminologies() is not called on that pass.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2070463559, changed, -1,
                    "com.synozo.dep.digitalengagementplatform.spending.ui.summary.ComposableSingletons\$SpendingSummaryFragmentKt.lambda-1.<anonymous> (SpendingSummaryFragment.kt:90)"
                )
            }
            // dentalTerminologies() runs again on every pass that is not skipped.
            FullScreenDialog(dentalTerminologies(), composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
