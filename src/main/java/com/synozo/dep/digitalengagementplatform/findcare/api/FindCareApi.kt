package com.synozo.dep.digitalengagementplatform.findcare.api

import com.synozo.dep.digitalengagementplatform.findcare.model.FindCareBaseResponse
import td.t_2
import vd.f_2
import vd.i_2
import vd.y_2

interface FindCareApi {

    /**
     * clientName is "ANDROID" unless the caller passes another value.
     */
    @f_2
    suspend fun getFindCareBaseResponse(
        @y_2 url: String,
        @i_2("clientName") clientName: String = "ANDROID"
    ): t_2<FindCareBaseResponse>
}
