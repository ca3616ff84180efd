/*
 * Builds a new in-app connection for each request, choosing AlternateInAppHandler or
 * DecodingProvider by the request value and handing both the same six dependencies.
 */
package com.daltadex.connect.inapp

import android.content.Context
import config.AppConfig
import com.daltadex.connect.core.internal.logging.LogProvider
import api.ApiClient

class InAppStrategyFactory(
    private val context: Context,
    private val logProvider: LogProvider,
    private val appConfig: AppConfig,
    private val networkConfig: InAppSession,
    private val eventBus: ApiClient,
    private val sdkConfig: ProviderStore,
) : InAppViewFactory {

    /**
     * The when has no else branch, so the compiler requires it to cover every InAppViewRequest
     * value.
     */
    override fun createView(request: InAppViewRequest): InAppConnection = when (request) {
        InAppViewRequest.ALTERNATE -> AlternateInAppHandler(context, logProvider, appConfig, networkConfig, eventBus, sdkConfig)
        InAppViewRequest.DECODING -> DecodingProvider(context, logProvider, appConfig, networkConfig, eventBus, sdkConfig)
    }
}
