/*
 * Loads the screen resources and publishes the outcome as LiveData. getData reads the link from
 * LinksResourceProvider, launches a coroutine on the injected dispatcher, calls EapAPI with the
 * device language, and posts Success or Error. Exceptions thrown inside that coroutine are turned
 * into Error by the exception handler.
 */
package com.synozo.dep.digitalengagementplatform.eap.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.eap.model.EapResources
import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.Locale
import kotlinx.coroutines.launch

@DebugOpenClass
open class EapViewModel(
    private val eapAPI: EapAPI,
    dispatcher: CoroutineDispatcher,
    private val linksResourceProvider: LinksResourceProvider
) : ViewModel() {
    sealed class EAPViewState {
        data class Success(val eapData: EapResources) : EAPViewState()
        object Loading : EAPViewState()
        object Error : EAPViewState()
    }

    private val stateLiveData = MutableLiveData<EAPViewState>()
    val data: LiveData<EAPViewState> = stateLiveData

    /**
     * Catches exceptions from the launched coroutine, such as a failing fetchEapResources call,
     * and posts Error. The dispatcher decides which thread the request runs on.
     */
    val coroutineContext =
        CoroutineExceptionHandler { _, _ -> stateLiveData.postValue(EAPViewState.Error) } + dispatcher

    fun getData() {
        linksResourceProvider.getLinks().eapLink?.href?.let { url ->
            viewModelScope.launch(coroutineContext) {
                // The language is read on every call, so a locale change is picked up on the next
                // load. For en_US it is "en".
                val locale = Locale.getDefault()
                val response = eapAPI.fetchEapResources(url, locale.language)
                // Error results from a non-successful response, a null body, a null conversion, or
                // a null or empty resource list; a missing link is also handled below. postValue
                // is used because this may run off the main thread.
                if (response.isSuccessful && response.body() != null) {
                    response.body()
                        ?.toEapResources()
                        .let { resources ->
                            if (resources != null && !resources.resources.isNullOrEmpty()) {
                                stateLiveData.postValue(EAPViewState.Success(resources))
                            } else {
                                stateLiveData.postValue(EAPViewState.Error)
                            }
                        }
                } else stateLiveData.postValue(EAPViewState.Error)
            }
        } ?: stateLiveData.postValue(EAPViewState.Error)
    }
}
