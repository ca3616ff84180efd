/*
 * Draws a white outlined info icon, tagged info_icon for tests, as a parameterless composable;
 * invoke delegates to renderInfoIcon, which either skips the group or emits the icon between
 * optional trace events.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.summary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

/* compiled from: SpendingSummaryFragment.kt */
internal object SpendingSummaryInfoIconLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        renderInfoIcon(composer, changed)
    }

    fun renderInfoIcon(composer: Composer, changed: Int) {
        // Skips only when the masked flags equal 2 and the composer permits skipping; e.g.
        // changed=2 gives 2 and 0xb = 2, so it may skip, while changed=3 masks to 3 and always
        // redraws.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -719398475, changed, -1,
                    "com.synozo.dep.digitalengagementplatform.spending.ui.summary.ComposableSingletons\$SpendingSummaryFragmentKt.lambda-2.<anonymous> (SpendingSummaryFragment.kt:107)"
                )
            }
            Icon(Icons.Outlined.Info, "Info", Modifier.testTag("info_icon"), Color.White, composer, 3504, 0)
            // The same isTraceInProgress check guards traceEventStart and traceEventEnd, so the
            // two events stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
