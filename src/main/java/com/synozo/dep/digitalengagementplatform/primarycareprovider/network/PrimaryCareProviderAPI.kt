/*
 * Declares Retrofit suspend endpoints for primary care provider features: reading change reason
 * codes, searching providers, fetching a provider, updating a provider and updating a mailing
 * address. Every call takes its full URL at call time through @Url rather than a fixed path. POST
 * calls send their request object as the body. Results come wrapped in Retrofit's Response, so
 * callers check the HTTP status themselves.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.network

import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPChangeReasonCode
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPMailingAddressRequest
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPMemberMailingAddressResponse
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPResponse
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPSearchRequest
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPSearchResultResponse
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPUpdateRequest
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPUpdateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface PrimaryCareProviderAPI {

    @GET
    suspend fun getChangeReasonCodes(
        @Url url: String
    ): Response<List<PCPChangeReasonCode>>

    /**
     * The search criteria travel in the POST body, so the URL needs no query parameters.
     */
    @POST
    suspend fun searchProviders(
        @Url url: String,
        @Body pcpSearchRequest: PCPSearchRequest
    ): Response<PCPSearchResultResponse>

    @GET
    suspend fun getProvider(
        @Url url: String
    ): Response<PCPResponse>

    @POST
    suspend fun updateProvider(
        @Url url: String,
        @Body request: PCPUpdateRequest
    ): Response<PCPUpdateResponse>

    @POST
    suspend fun updateMailingAddress(
        @Url url: String,
        @Body request: PCPMailingAddressRequest
    ): Response<PCPMemberMailingAddressResponse>
}
