/*
 * Loads order info and order address side by side, stores them with a load state in LiveData,
 * builds an order request from the loaded data and submits it. The order of calls matters:
 * getInfoData must end in SUCCESS before buildOrderRequest or postOrderIdCardRequest can carry any
 * subscriptions, member number or address. Until then, or after an ERROR, the request has an empty
 * subscription list and null fields. Load progress goes to orderIdCardLiveData.orderIdCardState,
 * while the outcome of the submission goes to requestDataState.
 */
package com.synozo.dep.digitalengagementplatform.idcard.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.idcard.apis.OrderIdCardApi
import com.synozo.dep.digitalengagementplatform.idcard.models.OrderIdCardAddressResponse
import com.synozo.dep.digitalengagementplatform.idcard.models.OrderIdCardInfoResponse
import com.synozo.dep.digitalengagementplatform.idcard.models.OrderIdCardRequest
import com.synozo.dep.digitalengagementplatform.idcard.models.Subscription
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import retrofit2.Response

@DebugOpenClass
class OrderIdCardViewModel(
    private val orderIdCardApi: OrderIdCardApi,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    enum class DataState {
        INITIAL, LOADING, SUCCESS, ERROR
    }

    val orderIdCardLiveData = OrderIdCardLiveData()
    /**
     * Unlike orderIdCardState, this has no starting value until a submission finishes.
     */
    val requestDataState: MutableLiveData<DataState> = MutableLiveData()


    /**
     * Both calls are started before either is awaited, so they run at the same time. Only
     * IOException is caught; any other exception reaches the caller. A caught failure sets ERROR
     * but leaves the earlier info and address values as they were. The state is written with
     * setValue, so the caller must resume on the main thread.
     */
    suspend fun getInfoData(infoUrl: String, addressUrl: String) {
        val infoDataDeferred =
            viewModelScope.async { orderIdCardApi.fetchOrderInfo(infoUrl)}
        val addressDataDeferred =
            viewModelScope.async { orderIdCardApi.fetchOrderAddress(addressUrl ) }

        val (infoData, addressData) = try {
            infoDataDeferred.await() to addressDataDeferred.await()
        } catch (e: IOException) {
            orderIdCardLiveData.orderIdCardState.value = DataState.ERROR
            return
        }

        updateLiveData(infoData, addressData)
    }

    private fun updateLiveData(
        infoData: Response<OrderIdCardInfoResponse>,
        addressData: Response<OrderIdCardAddressResponse>
    ) {
        // Both responses must succeed. For example, info returning 200 and address returning 500
        // clears both values to null, so an info value is never left paired with a missing
        // address.
        if (infoData.isSuccessful && addressData.isSuccessful ) {
            orderIdCardLiveData.orderIdCardInfoData.value = infoData.body()
            orderIdCardLiveData.orderIdCardAddressData.value = addressData.body()
            orderIdCardLiveData.orderIdCardState.value = DataState.SUCCESS
        } else {
            orderIdCardLiveData.orderIdCardInfoData.value = null
            orderIdCardLiveData.orderIdCardAddressData.value = null
            orderIdCardLiveData.orderIdCardState.value = DataState.ERROR
        }
    }

    fun buildOrderRequest(): OrderIdCardRequest {
        val infoData = orderIdCardLiveData.orderIdCardInfoData.value
        // Keep only cards that are neither suppressed nor already requested; drop subscriptions left empty
        val filteredSubscriptions =
            infoData?.subscriptions?.mapNotNull { subscription ->
                val filteredCards = subscription.cards?.filter { card ->
                    val suppressed = card.suppressed ?: true
                    val requestExists = card.requestExists ?: true
                    !suppressed && !requestExists
                }?.toCollection(ArrayList())

                // Null is returned for a subscription whose cards list is null or fully filtered
                // out, and mapNotNull drops it.
                if (filteredCards.isNullOrEmpty()) null
                else Subscription(
                    cardForIndicator = subscription.cardForIndicator,
                    subscriberId = subscription.subscriberId,
                    cards = filteredCards
                )
            } ?: emptyList()

        // If the address was never loaded or was cleared by an error, orderAddress is null.
        val addressData = orderIdCardLiveData.orderIdCardAddressData.value
        return OrderIdCardRequest(
            subscriptions = filteredSubscriptions,
            memberNumber = infoData?.memberNumber,
            orderAddress = addressData?.orderAddress
        )
    }

    /**
     * The coroutine runs on the injected dispatcher, which may be off the main thread, so results
     * use postValue. Only an IOException is caught, and a non-2xx response is also reported as
     * ERROR.
     */
    fun postOrderIdCardRequest(url: String) {
        viewModelScope.launch (dispatcher){
            val request: OrderIdCardRequest = buildOrderRequest()
            val response = try {
                orderIdCardApi.submitOrder(request, url)
            } catch (e: IOException) {
                requestDataState.postValue(DataState.ERROR)
                return@launch
            }
            if (response.isSuccessful) {
                requestDataState.postValue(DataState.SUCCESS)
            } else {
                requestDataState.postValue(DataState.ERROR)
            }
        }
    }
    /**
     * Holds the three load-related LiveData together. The state starts at INITIAL and the data
     * values start empty.
     */
    data class OrderIdCardLiveData(
        val orderIdCardInfoData: MutableLiveData<OrderIdCardInfoResponse?>  = MutableLiveData(),
        val orderIdCardState: MutableLiveData<DataState> = MutableLiveData(DataState.INITIAL),
        val orderIdCardAddressData: MutableLiveData<OrderIdCardAddressResponse?> = MutableLiveData(),
    )

}
