/*
 * Bundles the three scheduling sections: options, assistance and more information, each of them
 * required.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

data class SchedulingContentSections(
    val schedulingOptions: SchedulingOption,
    val needAssistance: NeedAssistance,
    val moreInformation: MoreInformation
)
