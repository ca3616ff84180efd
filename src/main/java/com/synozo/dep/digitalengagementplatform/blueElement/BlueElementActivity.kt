/*
 * Shows a promotional screen whose continue button opens a store listing, or a website if no app
 * can handle the store link. onCreate injects dependencies, fills the description with "IL" as its
 * format argument, wires the button to openStoreLink and hides the action bar.
 */
package com.synozo.dep.digitalengagementplatform.blueElement

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityBlueElementBinding

class BlueElementActivity : DepAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? DepApplication)
            ?.depApplicationComponent
            ?.inject(this)

        val binding = ActivityBlueElementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.description.text = getString(R.string.blue_element_description, "IL")
        binding.continueButton.setOnClickListener(::onStoreButtonClick)

        supportActionBar?.hide()
    }

    private fun onStoreButtonClick(view: View) {
        openStoreLink()
    }

    private fun openStoreLink() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.blue_element_play_store_link))
                )
            )
        } catch (e: ActivityNotFoundException) {
            // This call runs only when no activity can handle the store link. A second
            // ActivityNotFoundException raised here is not caught.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.blue_element_website_link))
                )
            )
        }
    }

    /**
     * Every menu item finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }
}
