package com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel

import com.synozo.dep.digitalengagementplatform.registration.data.TermsOfUseObject
import com.synozo.dep.digitalengagementplatform.termsofuse.model.TermsOfUseResponse

import td.t_2

import vd.a_2
import vd.f_2
import vd.i_2
import vd.o_2
import vd.y_2

interface TermsOfUseApi {

    @o_2
    suspend fun postTermsOfUse(
        @y_2 url: String?,
        @i_2("token") bearerToken: String,
        @i_2("disableIdToken") disableIdToken: Boolean,
        @a_2 touObject: TermsOfUseObject
    ): t_2<Any>
    /**
     * Defaults apply only when an argument is omitted. acceptLanguage and authenticated have none,
     * so every caller must pass them. url is non-null here, unlike postTermsOfUse, so the view
     * model checks for null first.
     */
    @f_2
    suspend fun getTOU(
        @y_2 url: String,
        @i_2("lpcClientId") lpcClientId: String = "LPC_CLIENT_ID_PLACEHOLDER",
        @i_2("documentName") documentName: String = "Terms of use",
        @i_2("state") state: String = "IL",
        @i_2("Accept-Language") acceptLanguage: String,
        @i_2("realm") realm: String = "member",
        @i_2("Authenticated") authenticated: Boolean
    ): t_2<TermsOfUseResponse>
}
