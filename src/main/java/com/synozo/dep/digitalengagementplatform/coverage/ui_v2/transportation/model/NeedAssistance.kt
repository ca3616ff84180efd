/*
 * A titled help section with one required CallInfo and an optional second CallInfo that is null by
 * default.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

import androidx.annotation.StringRes

data class NeedAssistance(
    @StringRes val title: Int,
    val assistancePhoneInfo: CallInfo,
    val additionalPhoneInfo: CallInfo? = null
)
