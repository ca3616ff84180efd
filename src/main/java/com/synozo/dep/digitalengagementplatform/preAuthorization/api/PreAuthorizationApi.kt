package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import td.t_2
import vd.f_2
import vd.y_2

/**
 * Both the url argument and the wrapped response body are nullable.
 */
interface PreAuthorizationApi {
    @f_2
    suspend fun fetchPreAuthReferrals(@y_2 url: String?): t_2<PreAuthReferralResponse?>
}
