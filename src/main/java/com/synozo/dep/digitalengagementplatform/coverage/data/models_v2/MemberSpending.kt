package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingDetail

/**
 * UI representation of spending details for a coverage member, separated into in-network and out-of-network.
 */
data class MemberSpending(
    val inNetwork: List<SpendingDetail>,
    val outOfNetwork: List<SpendingDetail>
)
