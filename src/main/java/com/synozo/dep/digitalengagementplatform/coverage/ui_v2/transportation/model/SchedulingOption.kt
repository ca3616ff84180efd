/*
 * Scheduling choices: a title, an optional nemtCallInfo that defaults to null, and a required
 * modivCareCallInfo.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

import androidx.annotation.StringRes

data class SchedulingOption(
    @StringRes val title: Int,
    val nemtCallInfo: CallInfo? = null,
    val modivCareCallInfo: CallInfo
)
