/*
 * Builds ForgotPasswordViewModel instances for ViewModelProvider, handing each one the API, links
 * provider and ObjectMapper held by this factory; any other requested class is rejected with an
 * exception.
 */
package com.synozo.dep.digitalengagementplatform.recovery.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fasterxml.jackson.databind.ObjectMapper
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordApi
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass

@DebugOpenClass
class ForgetPasswordViewModelFactory(
    private val forgotPasswordApi: ForgotPasswordApi,
    private val linksResourceProvider: LinksResourceProvider,
    private val mapper: ObjectMapper
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is ForgotPasswordViewModel or a supertype of it, so a request for
        // ViewModel itself also gets a ForgotPasswordViewModel.
        if (modelClass.isAssignableFrom(ForgotPasswordViewModel::class.java)) {
            return ForgotPasswordViewModel(
                forgotPasswordApi,
                linksResourceProvider,
                mapper
            ) as T
        }
        throw IllegalArgumentException("ViewModel not found")
    }
}
