/*
 * Fetches virtual care links once and publishes the outcome as a Result in LiveData. A load runs
 * in viewModelScope on the injected dispatcher together with an exception handler, and every
 * outcome, including a thrown exception, ends in postResponse or postError. The inProgress and
 * loaded flags gate new loads: a success blocks any further request, while a failure allows a
 * retry.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.FindCareNowVirtualResponse
import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FindCareNowVirtualCareViewModel(
    private val findCareNowApi: FindCareNowApi,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Registered under the CoroutineExceptionHandler key, so any uncaught exception in the load
     * coroutine becomes a failure Result rather than a crash.
     */
    val coroutineContext = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            postError(exception)
        }
    } + dispatcher

    val result = MutableLiveData<Result<FindCareNowVirtualResponse>>()
    var inProgress = false
        private set

    private var loaded = false

    fun loadFindCareNowVirtualLinks(url: String) {
        // Example: after a success, a later call with any url returns without fetching.
        if (!inProgress && !loaded) {
            inProgress = true
            viewModelScope.launch(coroutineContext) {
                val result = findCareNowApi.fetchVirtualCare(url)
                if (result.isSuccessful) {
                    result.body()?.let {
                        postResponse(it)
                    } ?: postError(Throwable("Empty response body"))
                } else {
                    postError(Throwable("${result.errorBody()}"))
                }
            }
        }
    }

    fun postError(e: Throwable) {
        result.postValue(Result.failure(e))
        inProgress = false
        loaded = false
    }

    fun postResponse(response: FindCareNowVirtualResponse) {
        result.postValue(
            Result.success(response)
        )
        loaded = true
        inProgress = false
    }
}
