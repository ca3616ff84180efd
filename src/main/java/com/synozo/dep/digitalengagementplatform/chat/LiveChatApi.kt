/*
 * Declares the live chat HTTP calls for Retrofit. Each suspend method takes a full URL through
 * @Url instead of a fixed path. Each returns a Response, so callers check the status code and body
 * themselves rather than catching HTTP errors.
 */
package com.synozo.dep.digitalengagementplatform.chat

import com.synozo.dep.digitalengagementplatform.chat.model.LiveChatConfigurationResponse
import com.synozo.dep.digitalengagementplatform.chat.model.LiveChatSurveyResponse
import com.synozo.dep.digitalengagementplatform.chat.model.LivePostChatSurveyResponse
import com.synozo.dep.digitalengagementplatform.chat.model.LogEventRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface LiveChatApi {

    /**
     * The configuration is requested in the language passed as the Accept-Language header.
     */
    @GET
    suspend fun getLiveChatConfig(
        @Header("Accept-Language") languageCode: String,
        @Url liveChatConfigUrl: String
    ): Response<LiveChatConfigurationResponse>

    /**
     * Only the status matters here, because the response body is mapped to Unit.
     */
    @POST
    suspend fun postLogEvent(
        @Url liveChatUrl: String,
        @Body logEventRequest: LogEventRequest
    ): Response<Unit>

    @GET
    suspend fun getLiveChatSurvey(@Url liveChatSurveyUrl: String): Response<LiveChatSurveyResponse>

    @GET
    suspend fun getLivePostChatSurvey(@Url liveChatSurveyUrl: String): Response<LivePostChatSurveyResponse>

}
