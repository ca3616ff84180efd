package com.synozo.dep.digitalengagementplatform.spending.ui.summary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import e1.h1_2
import i0.t0_2
import j0.a_2
import kotlin.jvm.internal.Lambda
import l0.c_2

/* compiled from: SpendingSummaryFragment.kt */
internal object SpendingSummaryFragmentLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, num: Int) {
        renderInfoIcon(p1, num)
    }

    fun renderInfoIcon(composer: Composer, changed: Int) {
        // The body is skipped only when the masked change flags equal 2 and the composer allows
        // skipping; otherwise the icon is drawn again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Trace key -719398475 equals the key given to composableLambdaInstance for
                // lambda_2, so change both together.
                traceEventStart(
                    -719398475, changed, -1,
                    "com.synozo.dep.digitalengagementplatform.spending.ui.summary.ComposableSingletons\$SpendingSummaryFragmentKt.lambda-2.<anonymous> (SpendingSummaryFragment.kt:107)"
                )
            }
            // Anything that finds this icon by the "info_icon" tag stops finding it if the tag
            // string changes.
            t0_2.b(c_2.a(a_2.b_2.a), "Info", Modifier.testTag("info_icon"), h1_2.b.g(), composer, 3504, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
