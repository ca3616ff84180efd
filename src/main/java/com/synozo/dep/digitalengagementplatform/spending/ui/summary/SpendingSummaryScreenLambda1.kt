package com.synozo.dep.digitalengagementplatform.spending.ui.summary

import a0.f_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import kotlin.jvm.internal.Lambda
import z.p0_2
import z.s0_2

/* compiled from: SpendingSummaryScreen.kt */
internal object SpendingSummaryScreenLambda1 : Lambda<Unit>(3), Function3<f_2, Composer, Int, Unit> {

    override fun invoke(p1: f_2, p2: Composer, num: Int) {
        renderSpacer(p1, p2, num)
    }

    /**
     * The item receiver is not used in the body.
     */
    fun renderSpacer(`$this$item`: f_2, composer: Composer, changed: Int) {
        // This three-argument lambda masks with 0x51 and compares to 16, unlike the 0xb and 2
        // check in the two-argument lambdas.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Trace key -1494541888 equals the key given to composableLambdaInstance for
                // lambda_1.
                traceEventStart(
                    -1494541888, changed, -1,
                    "com.synozo.dep.digitalengagementplatform.spending.ui.summary.ComposableSingletons\$SpendingSummaryScreenKt.lambda-1.<anonymous> (SpendingSummaryScreen.kt:68)"
                )
            }
            // The only content is spacing built from DepSpacing.spacing16.
            s0_2.a(p0_2.o(Modifier, DepSpacing.spacing16), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
