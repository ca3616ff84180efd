/*
 * Fetches single sign-on data for a URL and publishes the outcome as a DepResult through liveData.
 * getSsoData answers at once for a null or empty URL (Error) or for the configured provider finder
 * SSO link (Success with empty data). For any other URL it calls ssoApi on the injected
 * dispatcher. A successful body is parsed for its "sso-link" href, and its String and Int entries
 * are form-encoded into the data string. The loading and succeeded flags reject new calls while a
 * request runs and after one succeeds; postError clears both flags.
 */
package com.synozo.dep.digitalengagementplatform.findcare.viewModels.providerFinder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.core.type.TypeReference
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.findcare.api.SsoApi
import com.synozo.dep.digitalengagementplatform.findcare.model.ProviderFinderBaseResponse
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URLEncoder

class ProviderFinderViewModel(
    private val ssoApi: SsoApi,
    private val linksResourceProvider: LinksResourceProvider,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * url is the href taken from the response's "sso-link", or null when the response lacks it;
     * data is the encoded query string, empty for the direct-link case.
     */
    data class SSO(
        val url: String?,
        val data: String,
    )

    private val mutableLiveData = MutableLiveData<DepResult<SSO, Unit>>()
    val liveData: LiveData<DepResult<SSO, Unit>> = mutableLiveData

    /**
     * loading stays true from launch until a success or error is posted; succeeded stays true
     * after a posted Success, so later getSsoData calls return without doing anything.
     */
    private var loading = false
    private var succeeded = false

    /**
     * A null param becomes an empty string rather than "null", and spaces encode as "+", as in
     * form encoding.
     */
    private fun encodeParam(param: String?): String {
        return param?.let { URLEncoder.encode(it, "UTF-8") }.orEmpty()
    }

    private fun isProviderFinderSsoLink(url: String?): Boolean {
        return url == linksResourceProvider.getLinks().providerFinderSsoLink?.href
    }

    /**
     * Any exception thrown in the coroutine, whether from ssoApi.get or from JSON parsing, reaches
     * postError, so the loading flag is always reset.
     */
    private val coroutineContext = CoroutineExceptionHandler { _, t ->
        postError(t)
    } + dispatcher

    private fun postError(t: Throwable) {
        // Uses postValue because it runs on the coroutine's dispatcher thread, not necessarily the
        // main thread.
        mutableLiveData.postValue(DepResult.Error(Unit))
        succeeded = false
        loading = false
    }

    private fun onSapphireSuccess(result: Map<String, Any>) {
        val resultString = JSONObject(result).toString()
        val sapphireResponse = ObjectMapperUtils.getJacksonObjectMapper()
            .readValue(resultString, object : TypeReference<ProviderFinderBaseResponse>() {})
        val href = sapphireResponse?.links?.get("sso-link")?.href

        // Only top-level String and Int values are kept, and entries are joined in the map's
        // iteration order; for example {"a":"x y","n":3,"_links":{…}} gives "a=x+y&n=3", and
        // nested maps, booleans and other number types are dropped.
        val values = result.entries.filter { it.value is String || it.value is Int }
            .joinToString("&") { "${encodeParam(it.key)}=${encodeParam(it.value.toString())}" }

        mutableLiveData.postValue(DepResult.Success(SSO(href, values)))
        succeeded = true
        loading = false
    }

    fun getSsoData(url: String?) {
        if (loading || succeeded) {
            return
        }
        if (url.isNullOrEmpty()) {
            // setValue is used here, so getSsoData must be called on the main thread.
            mutableLiveData.value = DepResult.Error(Unit)
            return
        }
        if (isProviderFinderSsoLink(url)) {
            mutableLiveData.value = DepResult.Success(
                SSO(url, "")
            )
            return
        }

        // The flag is set before launching, so a second call made before the request finishes
        // returns at the first check.
        loading = true
        viewModelScope.launch(coroutineContext) {
            val response = ssoApi.get(url)
            if (response.isSuccessful) {
                response.body()?.let {
                    onSapphireSuccess(it)
                } ?: postError(Throwable("Empty response body"))
            } else {
                postError(Throwable(response.errorBody().toString()))
            }
        }
    }
}
