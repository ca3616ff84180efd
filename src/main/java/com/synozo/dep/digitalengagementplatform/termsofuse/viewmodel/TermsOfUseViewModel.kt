/*
 * Drives the terms-of-use screen. getTOU fetches the document, maps it to a TermsOfUseDTO and
 * publishes it on getTermsOfUse. acceptTou optionally authenticates, posts the acceptance and
 * publishes the result on acceptTermsOfUse. Both run in viewModelScope on the injected dispatcher
 * and report Loading, then a success state or an error tagged with the operation. The version from
 * the last successful fetch is kept and sent with the acceptance, so getTOU should succeed before
 * acceptTou is called.
 */
package com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.login.AuthenticationService
import com.synozo.dep.digitalengagementplatform.registration.data.TermsOfUseObject
import com.synozo.dep.digitalengagementplatform.termsofuse.model.TermsOfUseDTO
import com.synozo.dep.digitalengagementplatform.termsofuse.model.TermsOfUseResponse
import com.synozo.dep.digitalengagementplatform.termsofuse.model.UrlAssetReference
import com.synozo.dep.digitalengagementplatform.utils.postResult

import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineDispatcher

import java.io.IOException

class TermsOfUseViewModel(
    private val api: TermsOfUseApi,
    private val authenticationService: AuthenticationService,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Mutable source behind getTermsOfUse. It starts in Loading so observers get a state before
     * any fetch.
     */
    private val getTouState = MutableLiveData<TermsOfUseViewState>(TermsOfUseViewState.Loading)
    val getTermsOfUse: LiveData<TermsOfUseViewState> = getTouState
    /**
     * Exposed as read-only LiveData but written through the postResult extension.
     */
    val acceptTermsOfUse: LiveData<TermsOfUseViewState> = MutableLiveData<TermsOfUseViewState>(TermsOfUseViewState.Loading)

    /**
     * Written only by mapToDto. Until a fetch succeeds, createTouObject sends the initial value.
     */
    var touVersion = ""
        private set

    sealed class TermsOfUseViewState {
        object Loading : TermsOfUseViewState()
        data class GetTermsOfUseSuccess(val data: TermsOfUseDTO) : TermsOfUseViewState()
        data class PostTermsOfUseSuccess(val data: Any?) : TermsOfUseViewState()
        data class TermsOfUseError(val type: TouErrorType) : TermsOfUseViewState()
        enum class TouErrorType { GET_TOU, ACCEPT_TOU }
    }

    fun getTOU(
        url: String?,
        acceptLanguage: String,
        authenticated: Boolean
    ) {
        // Loading is posted even when url is null. postValue keeps only the latest pending value,
        // so observers may see only the error.
        getTouState.postValue(TermsOfUseViewState.Loading)
        if (url == null) {
            getTouState.postValue(TermsOfUseViewState.TermsOfUseError(TermsOfUseViewState.TouErrorType.GET_TOU))
            return
        }
        viewModelScope.launch(dispatcher) {
            // A failed connection shows the same error as a failed response.
            val api = try {
                api.getTOU(
                    url,
                    acceptLanguage = acceptLanguage,
                    authenticated = authenticated
                )
            } catch (e: IOException) {
                null
            }
            // A 2xx status is not enough, because the body may still be null. A missing body is
            // reported as GET_TOU, the same as a failed request.
            if (api != null && api.isSuccessful && api.body() != null) {
                getTouState.postValue(TermsOfUseViewState.GetTermsOfUseSuccess(mapToDto(api.body()!!)))
            } else {
                getTouState.postValue(TermsOfUseViewState.TermsOfUseError(TermsOfUseViewState.TouErrorType.GET_TOU))
            }
        }
    }

    fun acceptTou(url: String?, username: String?, password: String?, deviceId: String?) {
        viewModelScope.launch(dispatcher) {
            acceptTermsOfUse.postResult(TermsOfUseViewState.Loading)
            // The token stays empty if any credential is null or authentication fails, and the
            // acceptance is still posted with it.
            var selfServiceToken = "";
            if (username != null && password != null && deviceId != null) {
                authenticationService.authenticateWithCredentials(username, password, deviceId).onSuccess {
                    selfServiceToken = it.selfServiceToken
                }
            }
            // A failed connection shows the same error as a failed response.
            val api = try {
                api.postTermsOfUse(
                    url,
                    selfServiceToken,
                    true,
                    createTouObject()
                )
            } catch (e: IOException) {
                null
            }
            // Unlike getTOU, success does not require a body. The body, possibly null, is passed
            // on unchanged.
            if(api != null && api.isSuccessful) {
                acceptTermsOfUse.postResult(TermsOfUseViewState.PostTermsOfUseSuccess(api.body()))
            }else{
                acceptTermsOfUse.postResult(TermsOfUseViewState.TermsOfUseError(TermsOfUseViewState.TouErrorType.ACCEPT_TOU))
            }
        }
    }



    /**
     * Builds the request body from fixed values plus the version recorded by the last mapToDto
     * call.
     */
    private fun createTouObject(): TermsOfUseObject {
        return TermsOfUseObject("LPC_CLIENT_ID_PLACEHOLDER","IL1",touVersion)
    }

    /**
     * Concatenates descriptions in list order with no separator, so "A" and "B" give "AB". An
     * empty list gives empty content.
     */
    private fun joinDescriptions(urlAssetReferences: List<UrlAssetReference>): String =
    urlAssetReferences.joinToString(separator = "") { it.description }



    /**
     * Besides building the DTO, records versionId so that a later acceptTou sends the version just
     * fetched.
     */
    private fun mapToDto(response: TermsOfUseResponse): TermsOfUseDTO {
        touVersion = response.versionId
        return TermsOfUseDTO(
            touTitle = response.title,
            touContent = joinDescriptions(response.urlAssetReferences),
            version = response.versionId
        )
    }

}
