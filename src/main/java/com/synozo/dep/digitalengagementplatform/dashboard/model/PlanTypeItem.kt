/*
 * Wraps a status header or a plan as one list row type, each with a Long id.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.model

sealed class PlanTypeItem {
    abstract val id: Long

    data class Header(val planStatus: String) : PlanTypeItem() {
        override val id = planStatus.hashCode().toLong()
    }

    data class PlanType(val planInfo: PlanInfo) : PlanTypeItem() {
        /**
         * Equal plans get the same id, because a data class hashCode follows its contents.
         */
        override val id = planInfo.hashCode().toLong()
    }
}
