/*
 * Pairs the scheduling sections with a description resource that falls back to R.string.empty_text
 * when none is passed.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

import androidx.annotation.StringRes
import com.synozo.android.providerfinderil.R

data class SchedulingContent(
    @StringRes val description: Int = R.string.empty_text,
    val sections: SchedulingContentSections
)
