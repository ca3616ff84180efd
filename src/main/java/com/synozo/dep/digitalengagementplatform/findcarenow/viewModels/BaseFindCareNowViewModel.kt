/*
 * Fetches a base response once and replays it from memory afterward. loadData either reposts the
 * cached value or launches a request on viewModelScope, and every outcome reaches observers
 * through result as a Result. An unsuccessful response, a null response or body, and an exception
 * caught by the handler all become Result.failure. Calls made while a request is still running
 * each launch their own request, because the cache is filled only on success.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.FindCareNowBaseResponse
import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * One primary responsibility of this view model is to make the Network call using the passed url parameter
 * */

class BaseFindCareNowViewModel(
    private val api: FindCareNowApi,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Holds the first successful body. Only publishResponse sets it and nothing clears it, so once
     * it is set, loadData ignores its url argument.
     */
    private var baseResponse: FindCareNowBaseResponse? = null

    val result = MutableLiveData<Result<FindCareNowBaseResponse>>()

    /**
     * Adding the dispatcher puts the handler and the dispatcher in one context. Requests run on
     * the injected dispatcher, and an uncaught exception from fetchBaseResponse becomes a failure
     * Result.
     */
    private val errorHandler = CoroutineExceptionHandler { _, thrown -> postError(thrown) } + dispatcher

    private fun postError(e: Throwable) {
        result.postValue(Result.failure(e))
    }

    fun loadData(url: String?) {
        if (baseResponse != null) {
            result.postValue(Result.success(baseResponse!!))
        } else {
            viewModelScope.launch(errorHandler) {
                val response = api.fetchBaseResponse(url)
                if (response?.isSuccessful == true && (response.body() != null)) {
                    publishResponse(response.body()!!)
                } else {
                    // A null response or a missing error body falls back to the literal message
                    // "Error".
                    val errorText = response?.errorBody()?.toString() ?: "Error"
                    postError(Throwable(errorText))
                }
            }
        }
    }

    /**
     * This is public, so a caller can seed the cache directly and later loadData calls will skip
     * the network.
     */
    fun publishResponse(response: FindCareNowBaseResponse) {
        result.postValue(Result.success(response))
        baseResponse = response
    }
}
