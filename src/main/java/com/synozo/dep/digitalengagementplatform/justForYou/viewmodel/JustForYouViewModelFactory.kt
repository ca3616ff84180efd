/*
 * Creates JustForYouViewModel instances for a ViewModelProvider, passing through the API, the link
 * provider and the dispatcher that were given to the factory.
 */
package com.synozo.dep.digitalengagementplatform.justForYou.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("UNCHECKED_CAST")
class JustForYouViewModelFactory(
    private val justForYouApi: JustForYouApi,
    val linksResourceProvider: LinksResourceProvider,
    val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * Every request yields a JustForYouViewModel, cast to T without a check. The annotation on the
     * class silences that cast warning.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (
                JustForYouViewModel(
                    justForYouApi,
                    linksResourceProvider,
                    dispatcher
                )
                        ) as T
    }
}
