/*
 * Loads urgent care provider data through fetchProviders, guarded so that only one request runs at
 * a time and none runs after a success. Each result is published as a Result on result.
 * postResponse marks the data loaded, which ends further loading, and postError clears both flags
 * so loadUrgentLinks can retry.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.FindCareNowProviderResponse
import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class FindCareNowUrgentCareViewModel(
    private val api: FindCareNowApi,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    private var loaded = false
    var inProgress = false
        private set
    /**
     * Uncaught exceptions from the request are routed to postError, so a thrown call resets the
     * flags just like an HTTP error.
     */
    val coroutineContext = CoroutineExceptionHandler { _, thrown -> postError(thrown) } + dispatcher
    val result = MutableLiveData<Result<FindCareNowProviderResponse>>()

    fun loadUrgentLinks(url: String?) {
        if (!inProgress && !loaded) {
            inProgress = true
            viewModelScope.launch(coroutineContext) {
                val response = api.fetchProviders(url)
                if (response.isSuccessful) {
                    // A null body on a successful status is turned into a failure.
                    response.body()?.let { postResponse(it) } ?: postError(Throwable("Empty response body"))
                } else {
                    // When errorBody() is null, the message is the string "null".
                    postError(Throwable("${response.errorBody()}"))
                }
            }
        }
    }

    fun postResponse(response: FindCareNowProviderResponse) {
        result.postValue(Result.success(response))
        loaded = true
        inProgress = false
    }

    fun postError(error: Throwable) {
        result.postValue(Result.failure(error))
        inProgress = false
        loaded = false
    }



}
