package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import td.t_2
import vd.f_2
import vd.y_2

/**
 * Both the url argument and the wrapped detail body are nullable.
 */
interface PreAuthorizationDetailApi {
    @f_2
    suspend fun fetchPreAuthReferralDetail(@y_2 url: String?): t_2<PreAuthReferralDetailResponse?>
}
