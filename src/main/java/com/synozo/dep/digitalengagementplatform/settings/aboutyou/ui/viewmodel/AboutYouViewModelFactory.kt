/*
 * Builds an AboutYouViewModel from the API, links provider and dispatcher it holds, for use with a
 * ViewModelProvider. create ignores modelClass and casts the result, so it only returns a correct
 * type when AboutYouViewModel is the class requested.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew

import kotlinx.coroutines.CoroutineDispatcher

class AboutYouViewModelFactory(
    private val api: PreferencesApiNew,
    val linksResourceProvider: LinksResourceProvider,
    val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AboutYouViewModel(
            preferencesApiNew = api,
            linksResourceProvider = linksResourceProvider,
            dispatcher = dispatcher
        ) as T
    }
}
