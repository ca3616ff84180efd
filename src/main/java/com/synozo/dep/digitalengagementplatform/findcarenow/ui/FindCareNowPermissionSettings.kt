/*
 * Tells the user a permission was denied and sends them to this app's system settings page. The
 * description's {STATE} placeholder is filled with "IL" before it is shown. The screen sets
 * RESULT_FIRST_USER and finishes whenever it pauses, which includes leaving for the settings page,
 * so the caller gets that result and the user does not come back to this screen.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityFindCareNowPermissionSettingsBinding

class FindCareNowPermissionSettings : DepAppCompatActivity() {
    lateinit var binding: ActivityFindCareNowPermissionSettingsBinding
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package URI with this app's package name selects this app's own details page.
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFindCareNowPermissionSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        binding.settingsDescription.text = getString(R.string.find_care_now_permission_denied_description ).replace("{STATE}", "IL")
        binding.goToSettingsButton.setOnClickListener { openAppSettings() }
    }
    /**
     * Every menu item, not only home, goes back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        setResult(RESULT_FIRST_USER)
        finish()
    }
    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.find_care_now_title)
        }
    }
}
