/*
 * Defines the Retrofit endpoints that read and save contact preferences. Each endpoint takes its
 * full address at call time through @Url instead of a fixed path.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.api

import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.ContactInformation

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PreferencesApiNew {

    @POST
    suspend fun postPreferredContactInfo(
        @Body requestBody: ContactInformation,
        @Url preferredContactInfoUrl: String
    ): Response<PreferencesPostResponseNew>

    /**
     * inquirePaperless is a non-null Boolean, so it is always sent as a query parameter, and false
     * unless the caller passes true.
     */
    @GET
    suspend fun getPreferredContactInfo(
        @Url preferredContactInfoUrl: String,
        @Query("inquirePaperless") inquirePaperless: Boolean = false
    ): Response<ContactPreferences>

    /**
     * Does the same save as postPreferredContactInfo but adds the password in the
     * STEPUP-CREDENTIALS header. The body may be null.
     */
    @POST
    suspend fun postPreferredContactInfoWithPassword(
        @Body requestBody: ContactInformation?,
        @Header("STEPUP-CREDENTIALS") password: String,
        @Url preferredContactInfoUrl: String
    ): Response<PreferencesPostResponseNew>

}
