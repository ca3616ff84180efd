/*
 * Lists the three kinds of entries a DTO can group.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel

enum class PreAuthReferralTypes {
    REFERRAL,
    PRE_AUTH,
    CLINICAL_REVIEW,
}
