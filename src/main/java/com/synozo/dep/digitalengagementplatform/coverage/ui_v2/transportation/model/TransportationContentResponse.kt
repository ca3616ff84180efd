/*
 * Top-level content model that joins the body articles, the scheduling content and a footer string
 * resource.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

import androidx.annotation.StringRes

data class TransportationContentResponse(
    val body: TransportationBody,
    val schedulingContent: SchedulingContent,
    @StringRes val footer: Int
)
