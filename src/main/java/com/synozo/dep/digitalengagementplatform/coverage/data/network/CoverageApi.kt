package com.synozo.dep.digitalengagementplatform.coverage.data.network

import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageResponse

import td.t_2

import vd.f_2
import vd.i_2
import vd.y_2

/**
 * Suspending call; the caller supplies the full url and the language string on each request.
 */
interface CoverageApi {

    @f_2
    suspend fun fetchCoverage(
        @y_2 url: String,
        @i_2("Accept-Language") lang: String
    ): t_2<CoverageResponse>
}
