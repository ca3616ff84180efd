/*
 * Inserts a fixed vertical gap of DepSpacing.spacing16 as a lazy-list item; invoke forwards to
 * renderSpacer, which ignores the item scope and either skips the group or emits the spacer
 * between optional trace events.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.summary

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import kotlin.jvm.internal.Lambda

/* compiled from: SpendingSummaryScreen.kt */
internal object SpendingSummarySpacerLambda : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        renderSpacer(itemScope, composer, changed)
    }

    fun renderSpacer(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The mask 0x51 and target 16 differ from the 0xb and 2 used by the two-argument lambdas;
        // e.g. changed=16 masks to 16 and may skip when composer.skipping is true, while
        // changed=17 masks to 17 and redraws.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Key -1494541888 equals the key the shared instance is registered with, so trace
                // events line up with that lambda.
                traceEventStart(
                    -1494541888, changed, -1,
                    "com.synozo.dep.digitalengagementplatform.spending.ui.summary.ComposableSingletons\$SpendingSummaryScreenKt.lambda-1.<anonymous> (SpendingSummaryScreen.kt:68)"
                )
            }
            Spacer(Modifier.height(DepSpacing.spacing16), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
