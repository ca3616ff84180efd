/*
 * Fetches a Retrofit response on the IO dispatcher, maps its body and publishes success or failure
 * through the result LiveData. Subclasses supply fetchResponse and mapResponse, and loadData calls
 * them in that order. After one successful load, further loadData calls do nothing.
 */
package com.synozo.dep.digitalengagementplatform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

abstract class CRMappingDepViewModel<RepositoryClass, ResponseClass> : ViewModel() {
    /**
     * Set only after a mapped success has been posted; any failure leaves it false, so a later
     * loadData call retries.
     */
    var dataLoaded = false
    val result = MutableLiveData<Result<ResponseClass>>()

    abstract suspend fun fetchResponse(url: String): Response<RepositoryClass>

    abstract suspend fun mapResponse(from: RepositoryClass): ResponseClass

    open fun loadData(url: String) {
        if (!dataLoaded) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    with(fetchResponse(url)) {
                        // A 2xx response with a null body also ends as a failure, through the run
                        // branch, with the error body text as its message, which may be null.
                        body()?.let {
                            if (isSuccessful) {
                                result.postValue(Result.success(mapResponse(it)))
                                dataLoaded = true
                            } else {
                                result.postValue(Result.failure(Throwable(errorBody()?.string())))
                            }
                        } ?: run {
                            result.postValue(Result.failure(Throwable(errorBody()?.string())))
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation of viewModelScope is rethrown so that it is not posted as a
                    // failure; any other exception, including one from mapResponse, is posted.
                    if (e is CancellationException) throw e
                    result.postValue(Result.failure(e))
                }
            }
        }
    }
}
