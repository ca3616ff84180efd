/*
 * Builds EapViewModel for the viewModels delegate from the injected API, dispatcher and links
 * provider. create accepts EapViewModel or any supertype of it, such as ViewModel, and throws
 * IllegalArgumentException for any other class.
 */
package com.synozo.dep.digitalengagementplatform.eap.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import kotlinx.coroutines.CoroutineDispatcher

@DebugOpenClass
open class EapViewModelFactory(
    private val eapAPI: EapAPI,
    private val dispatcher: CoroutineDispatcher,
    private val linksResourceProvider: LinksResourceProvider
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(EapViewModel::class.java)) {
            // Each call builds a new instance, and ViewModelProvider keeps it for its owner.
            EapViewModel(eapAPI, dispatcher, linksResourceProvider) as T
        } else throw IllegalArgumentException("ViewModel not found")
    }
}
