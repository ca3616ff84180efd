/*
 * Declares the Retrofit endpoints for customer-service messages. Each endpoint takes its target
 * URL at call time through @Url instead of a fixed path. All are suspend functions returning
 * Response, so callers check the HTTP status and read the body themselves. Error codes do not
 * throw, but network failures still do.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network

import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.AttachmentRequest
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.CustomerServiceMessageUpdateResponse
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.CustomerServiceMessagesResponse
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.MessageCategoriesResponse
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.NewMessage
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.SendMessageResponse
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.UpdateMessageRequest

import retrofit2.Response

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CustomerServiceMessagesApi {

    /**
     * Posts the given string map as the body; the caller decides which keys it holds.
     */
    @POST
    suspend fun fetchCustomerServiceMessages(@Url customerServiceMessagesUrl: String,
                                             @Body body: HashMap<String, String>): Response<CustomerServiceMessagesResponse>

    /**
     * The body omits null fields, so only the flags that are set reach the server.
     */
    @POST
    suspend fun updateCustomerServiceMessage(@Url customerServiceMessagesUrl: String,
                                             @Body updateMessageRequest: UpdateMessageRequest): Response<CustomerServiceMessageUpdateResponse>

    /**
     * The NewMessage is sent in the part named "uibMessage". Each attachment part is added as
     * given, so an empty list sends the message alone.
     */
    @Multipart
    @POST
    suspend fun sendMessage(@Url url: String,
                            @Part("uibMessage") uibMessage: NewMessage,
                            @Part attachments: List<MultipartBody.Part>): Response<SendMessageResponse>


    @POST
    @Streaming
    suspend fun uploadAttachment(@Url url: String,
                                 @Body body: AttachmentRequest): Response<ResponseBody>

    /**
     * The redirectURI header defaults to the literal "/{mid}/categories"; Retrofit does not fill
     * header values, so it is sent as written.
     */
    @GET
    suspend fun getCustomerServiceMessageCategories(@Url url: String,
                                                    @Header("Accept-Language") acceptedLanguage: String,
                                                    @Header("redirectURI") redirectURI: String = "/{mid}/categories")
        : Response<MessageCategoriesResponse>
}
