/*
 * Builds PaperlessPreferencesViewModel for a ViewModelProvider, passing on the API, links provider
 * and dispatcher it was given.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew
import kotlinx.coroutines.CoroutineDispatcher

class PaperlessPreferencesViewmodelFactory(
    private val preferencesApi: PreferencesApiNew,
    private val linksResourceProvider: LinksResourceProvider,
    private val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * The cast cannot be checked because T is erased at runtime. The isAssignableFrom test below
     * makes it hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for this view model's class or any supertype of it gets a new instance. Any
        // other class throws.
        if (modelClass.isAssignableFrom(PaperlessPreferencesViewModel::class.java)) {
            return PaperlessPreferencesViewModel(preferencesApi, linksResourceProvider, dispatcher) as T
        }
        throw IllegalArgumentException("ViewModel not found")
    }
}
