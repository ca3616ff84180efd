/*
 * Opens a single-sign-on page for the find-care flow on top of the base web view activity. Intent
 * extras can replace the default title and error text, and they are applied before super.onCreate
 * reads them. Depending on the "sso_source" extra, it either posts a link and form data taken
 * straight from the intent, or asks ProviderFinderViewModel for SSO data. That result arrives
 * through liveData and is either posted or turned into the error view.
 */
package com.synozo.dep.digitalengagementplatform.findcare.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.findcare.viewModels.providerFinder.ProviderFinderViewModel
import com.synozo.dep.digitalengagementplatform.findcare.viewModels.providerFinder.SsoViewModelFactory
import javax.inject.Inject

class SsoActivity : ForgeRockSsoWebViewActivity() {

    companion object

    @Inject
    lateinit var ssoViewModelFactory: SsoViewModelFactory

    @Inject
    lateinit var launchDarklyManager: LaunchDarklyManager

    val viewModel: ProviderFinderViewModel by viewModels { ssoViewModelFactory }

    @StringRes
    override var errorMessageResourceId: Int = R.string.webview_error_provider_finder

    @StringRes
    override var actionBarTitleResourceId: Int = R.string.find_care_title

    private fun loadSsoLink() {
        // This action is passed to the view model only in the fetch branch below; direct-post
        // sources ignore it.
        val ssoAction = intent.getStringExtra("load_sso_link")
        val ssoSource = intent.getStringExtra("sso_source")
        // These sources post the link and form data directly instead of fetching SSO data
        if (ssoSource == "MDLive"
            || ssoSource == "Well onTarget"
            || ssoSource == "Provider Finder"
        ) {
            postUrl(
                intent.getStringExtra("sso_link"),
                intent.getStringExtra("sso_form_data")
            )
        } else {
            viewModel.getSsoData(ssoAction)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // -1 marks an absent extra and keeps the default, so with no "error-message" extra the
        // text stays webview_error_provider_finder.
        intent.getIntExtra("error-message", -1).also { id ->
            if (id != -1) {
                errorMessageResourceId = id
            }
        }

        intent.getIntExtra("action_bar_title", -1).also { id ->
            if (id != -1) {
                actionBarTitleResourceId = id
            }
        }

        // Runs after both overrides so the base class sees the final title when it sets up the
        // action bar.
        super.onCreate(savedInstanceState)
        val applicationComponent = (application as DepApplication).depApplicationComponent
        applicationComponent.inject(this)

        // Used as the target whenever the fetched payload carries no url.
        val providerFinderLink = intent.getStringExtra("provider_finder_link")

        loadSsoLink()

        // Registered after loadSsoLink has started the request; LiveData still delivers the result
        // once this activity's lifecycle is active.
        viewModel.liveData.observe(this) { result ->
            result.onSuccess { payload ->
                postUrl(payload.url ?: providerFinderLink, payload.data)
            }
            result.onError {
                showErrorState()
            }
        }
    }
}
