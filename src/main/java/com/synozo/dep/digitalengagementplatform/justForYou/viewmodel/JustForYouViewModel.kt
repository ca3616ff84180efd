/*
 * Loads the engagement opportunities for the "you should know" section and exposes progress as a
 * state flow that starts at Loading. loadData reads the endpoint link first, then runs in
 * viewModelScope with coroutineContext. It emits Loading and then either replays the messages
 * already held by JustForYouRepository or fetches them from JustForYouApi using the device
 * language. A non-empty fetched list is cached in the repository. Empty lists, unsuccessful or
 * bodiless responses, and exceptions thrown in the coroutine all end in Error.
 */
package com.synozo.dep.digitalengagementplatform.justForYou.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.justForYou.data.model.EngagementOpportunity
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi
import com.synozo.dep.digitalengagementplatform.justForYou.repository.JustForYouRepository
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class JustForYouViewModel(
    private val justForYouApi: JustForYouApi,
    private val linksResourceProvider: LinksResourceProvider,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Only this class emits into this flow; observers get the read-only view below.
     */
    private val state = MutableStateFlow<YouShouldKnowViewModelState>(
        YouShouldKnowViewModelState.Loading
    )
    val youShouldKnowResult: StateFlow<YouShouldKnowViewModelState> = state.asStateFlow()

    /**
     * An exception thrown in the loadData coroutine, such as a failed request, lands here. The
     * handler starts a new coroutine because emit suspends and the handler itself is not a suspend
     * function. The dispatcher decides which threads the loadData work runs on.
     */
    val coroutineContext: CoroutineContext = CoroutineExceptionHandler { _, _ ->
        viewModelScope.launch {
            state.emit(YouShouldKnowViewModelState.Error)
        }
    } + dispatcher

    fun loadData() {
        // The link is read when loadData is called, not inside the coroutine. A null href fails
        // the request, which ends in the Error state.
        val endpoint = linksResourceProvider.getLinks().youShouldKnowLink?.href
        viewModelScope.launch(coroutineContext) {
            // Loading is emitted again on every call, so a retry after Error shows progress before
            // the result arrives.
            state.emit(YouShouldKnowViewModelState.Loading)
            // Cached messages are reused instead of calling the API again
            if (JustForYouRepository.hasMessages()) {
                val currentMessages = JustForYouRepository.messages
                state.emit(YouShouldKnowViewModelState.Success(currentMessages))
            } else {
                justForYouApi.getEngagementOpportunities(
                    endpoint!!,
                    acceptLanguage = Locale.getDefault().language
                ).let { networkResponse ->
                    if (networkResponse.isSuccessful && networkResponse.body() != null) {
                        // A successful but empty list is reported to analytics and treated as
                        // Error. It is not cached, so the next call asks the API again.
                        if (networkResponse.body()!!.engagementOpportunities.isNotEmpty()) {
                            // This is stored in JustForYouRepository, the same place the cache
                            // check above reads from.
                            JustForYouRepository.updateMessages(networkResponse.body()!!.engagementOpportunities)
                            state.emit(
                                YouShouldKnowViewModelState.Success(
                                    networkResponse.body()!!.engagementOpportunities
                                )
                            )
                        } else {
                            Analytics.reportException(
                                "you_should_know_error",
                                Throwable("You Should Know displayed when messages empty")
                            )
                            state.emit(YouShouldKnowViewModelState.Error)
                        }
                    } else {
                        state.emit(YouShouldKnowViewModelState.Error)
                    }
                }
            }
        }
    }

    /**
     * Success carries the list to display. Error has no detail, so observers see every failure
     * path in the same way.
     */
    sealed class YouShouldKnowViewModelState {
        data class Success(val data: List<EngagementOpportunity>) : YouShouldKnowViewModelState()
        object Error : YouShouldKnowViewModelState()
        object Loading : YouShouldKnowViewModelState()
    }
}
