/*
 * Builds SettingsViewModel instances for ViewModelProvider, handing each one the same API client,
 * link provider and secured preferences that this factory was constructed with.
 */
package com.synozo.dep.digitalengagementplatform.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew

class SettingsViewModelFactory(
    private val api: PreferencesApiNew,
    private val linksResourceProvider: LinksResourceProvider,
    private val securedPreferences: SecuredPreferences
) : ViewModelProvider.Factory {
    // Always builds a SettingsViewModel, whatever class is asked for
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast only holds when a SettingsViewModel or one of its supertypes is
        // requested; any other class fails with ClassCastException where the result is used.
        return SettingsViewModel(api, linksResourceProvider, securedPreferences) as T
    }
}
