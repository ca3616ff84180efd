/*
 * Builds ForgotUsernameViewModel instances for ViewModelProvider from the API and links provider
 * held by this factory, and throws IllegalArgumentException for any unrelated class.
 */
package com.synozo.dep.digitalengagementplatform.recovery.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameApi
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass

@DebugOpenClass
class ForgotUsernameViewModelFactory(
    private val forgotUsernameApi: ForgotUsernameApi,
    private val linksResourceProvider: LinksResourceProvider
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for ForgotUsernameViewModel or any supertype such as ViewModel; in those cases the
        // unchecked cast to T holds.
        if (modelClass.isAssignableFrom(ForgotUsernameViewModel::class.java)) {
            return ForgotUsernameViewModel(
                forgotUsernameApi,
                linksResourceProvider
            ) as T
        }
        throw IllegalArgumentException("ViewModel not found")
    }
}
