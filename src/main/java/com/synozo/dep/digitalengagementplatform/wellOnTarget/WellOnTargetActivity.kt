/*
 * Shows a Well onTarget screen whose continue button opens the SSO activity. onCreate injects
 * dependencies, inflates the layout and sets up an action bar whose home button closes the screen.
 * On click, the policy SSO link's href is joined to a portal base URL and passed as intent extras,
 * along with the link name, an error message and a title. A feature flag decides whether a source
 * extra is added.
 */
package com.synozo.dep.digitalengagementplatform.wellOnTarget

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityWellOnTargetBinding
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.findcare.ui.SsoActivity
import javax.inject.Inject

class WellOnTargetActivity : DepAppCompatActivity() {

    lateinit var binding: ActivityWellOnTargetBinding

    @Inject
    lateinit var launchDarklyManager: LaunchDarklyManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as DepApplication).depApplicationComponent.inject(this)
        binding = ActivityWellOnTargetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.apply {
            setTitle(R.string.well_onTarget_text)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_x)
        }
        binding.continueButton.setOnClickListener { onSsoClick() }

    }

    /**
     * Every menu item, including the close icon set as the home indicator, finishes the activity
     * and reports the event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun onSsoClick() {
        launchSsoActivity()
    }

    private fun launchSsoActivity() {
        // With no policy link the link stays null and the SSO screen shows its error state.
        val ssoLink = linksResourceProvider.getLinks().wellOnTargetPolicySsoLink?.href?.let { System.getProperty("dep.portalUrl", "https://portal.example") + it }
        val ssoFormData = linksResourceProvider.getLinks().wellOnTargetPolicySsoLink?.name

        val intent = Intent(this, SsoActivity::class.java).apply {
            // "sso_source" is added only when the feature flag is on; otherwise the extra is
            // absent and SsoActivity loads the SSO data from "load_sso_link".
            if(launchDarklyManager.isFeatureEnabled(Feature.WELL_ON_TARGET_POLICY_SSO)){
                putExtra("sso_source", "Well onTarget")
            }
            putExtra("sso_link", ssoLink)
            putExtra("load_sso_link", ssoLink)
            putExtra("sso_form_data", ssoFormData)
        }
        // Resource IDs are passed as Int extras, not as resolved strings.
        intent.putExtra("error-message", R.string.webview_error_well_ontarget)
        intent.putExtra("action_bar_title", R.string.well_onTarget_text)
        startActivity(intent)
    }

}
