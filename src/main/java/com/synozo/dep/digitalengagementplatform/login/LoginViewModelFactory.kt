/*
 * Builds the login screen's view model. The factory holds five injected collaborators and passes
 * them unchanged into the LoginViewModel constructor each time create is called.
 */
package com.synozo.dep.digitalengagementplatform.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences
import com.synozo.dep.digitalengagementplatform.deviceRegistration.DeviceRegistrationApi
import com.synozo.dep.digitalengagementplatform.retrofit.BaseResourceApi
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass

@DebugOpenClass
open class LoginViewModelFactory(private val authenticationService: AuthenticationService,
                                 private val securedPreferences: SecuredPreferences,
                                 private val linksResourceProvider: LinksResourceProvider,
                                 private val baseResourceApi: BaseResourceApi,
                                 private val deviceRegistrationApi: DeviceRegistrationApi) : ViewModelProvider.Factory {
  /**
   * modelClass is never checked, so create always returns a new LoginViewModel cast to T. Callers
   * must ask this factory for LoginViewModel, because the suppressed unchecked cast cannot catch a
   * different type here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    LoginViewModel(baseResourceApi, linksResourceProvider, authenticationService, securedPreferences, deviceRegistrationApi) as T
}
