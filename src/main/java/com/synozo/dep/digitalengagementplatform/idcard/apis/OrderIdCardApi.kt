/*
 * Retrofit endpoints for ordering an ID card: read the order address and order info, and POST an
 * OrderIdCardRequest; the caller supplies every URL.
 */
package com.synozo.dep.digitalengagementplatform.idcard.apis

import com.synozo.dep.digitalengagementplatform.idcard.models.OrderIdCardAddressResponse
import com.synozo.dep.digitalengagementplatform.idcard.models.OrderIdCardInfoResponse
import com.synozo.dep.digitalengagementplatform.idcard.models.OrderIdCardRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface OrderIdCardApi {

    @GET
    suspend fun fetchOrderAddress(@Url url: String): Response<OrderIdCardAddressResponse>

    @POST
    suspend fun submitOrder(@Body requestBody: OrderIdCardRequest, @Url url: String): Response<Void>

    @GET
    suspend fun fetchOrderInfo(@Url url: String): Response<OrderIdCardInfoResponse>
}
