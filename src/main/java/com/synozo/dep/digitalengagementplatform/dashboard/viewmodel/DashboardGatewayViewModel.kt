/*
 * Loads the home screen data and publishes the outcome as a state flow that starts at Initial. A
 * fetch runs in viewModelScope on the injected dispatcher. On success, the response is passed to
 * the feature manager's identify, and the you-should-know messages are fetched into the shared
 * message store before Success is published. A failure whose message parses to an error of type
 * FORBIDDEN becomes MobileExcludedError. Any other failure becomes Error.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.common.ApiError
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.dashboard.model.DashboardResponse
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi
import com.synozo.dep.digitalengagementplatform.justForYou.repository.JustForYouRepository
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class DashboardGatewayViewModel(
    private val repository: DashboardRepository,
    private val linksResourceProvider: LinksResourceProvider,
    private val dispatcher: CoroutineDispatcher,
    private val launchDarklyManager: LaunchDarklyManager,
    private val justForYouApi: JustForYouApi
) : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only gatewayResponse view.
     */
    private val responseState = MutableStateFlow<GatewayResponse>(GatewayResponse.Initial)
    val gatewayResponse = responseState.asStateFlow()

    // Define a CoroutineExceptionHandler that reports uncaught failures as an error state
    val coroutineContext: CoroutineContext = CoroutineExceptionHandler { _, _ ->
        onError()
    } + dispatcher

    /**
     * The default href is read from the links provider on each call, and a null href is passed to
     * the repository unchanged.
     */
    fun getHomeScreenResponse(href: String? = linksResourceProvider.getLinks().homeLink?.href) {
        viewModelScope.launch(coroutineContext) {
            repository.getHomeScreenResponse(homeLink = href).onSuccess {
                cacheResponse(it)
                // Success is published only after the message step returns, so an exception
                // escaping that step yields Error instead of Success.
                try {
                    getYouShouldKnowMessages()
                    responseState.value = GatewayResponse.Success(it)
                } catch (e: Exception) {
                    responseState.value = GatewayResponse.Error(e)
                }
            }.onFailure { throwable ->
                try {
                    // A failure with no message is parsed as an empty string, and an IOException
                    // from parsing falls back to a plain Error.
                    val apiError = ApiError.fromJson(throwable.message.orEmpty())
                    when (apiError.type) {
                        "FORBIDDEN" -> responseState.value = GatewayResponse.MobileExcludedError
                        else -> responseState.value = GatewayResponse.Error(throwable)
                    }
                } catch (e: IOException) {
                    responseState.value = GatewayResponse.Error(throwable)
                }
            }
        }
    }

    /**
     * Called by the exception handler; it emits an Error wrapping a new Throwable with no message,
     * so the original cause is not kept.
     */
    fun onError() {
        viewModelScope.launch {
            responseState.emit(GatewayResponse.Error(Throwable()))
        }
    }

    /**
     * Publishes no state itself; getHomeScreenResponse must be called again to load fresh data.
     */
    fun refresh() {
        repository.reset()
    }

    private suspend fun getYouShouldKnowMessages() {
        val link =
            linksResourceProvider.getLinks().youShouldKnowLink
        val href = link?.href
        // A missing or blank link skips the fetch and leaves the message store unchanged.
        if (href == null || href.isBlank()) return
        try {
            // Sends the device language code, for example en, as the accept-language value.
            val language = Locale.getDefault().language
            val response = justForYouApi.getEngagementOpportunities(href, acceptLanguage = language)
            // Unsuccessful responses and null bodies leave the message store unchanged without any
            // report.
            if (response.isSuccessful) {
                response.body()?.let { opportunities ->
                    JustForYouRepository.updateMessages(opportunities.engagementOpportunities)
                }
            }
        } catch (e: Exception) {
            // Errors are reported to analytics and swallowed, so the home screen still reaches
            // Success.
            Analytics.reportException("you_should_know_error", e)
        }
    }

    private fun cacheResponse(response: DashboardResponse) {
        launchDarklyManager.identify(response)
    }

    /**
     * Initial holds until the first fetch finishes; MobileExcludedError carries no cause.
     */
    sealed class GatewayResponse {
        object Initial : GatewayResponse()
        data class Error(val throwable: Throwable) : GatewayResponse()
        data class Success(val dashboardResponse: DashboardResponse) : GatewayResponse()
        object MobileExcludedError : GatewayResponse()
    }
}
