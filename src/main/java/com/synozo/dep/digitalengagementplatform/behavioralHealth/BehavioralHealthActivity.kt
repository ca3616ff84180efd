/*
 * Shows an interstitial screen about behavioral health that can open a behavioral health link in
 * an embedded web view. onCreate injects dependencies, inflates the layout binding, sets up the
 * action bar with a close icon, and fills in the header, description, image and button text. The
 * continue button calls onHealthButtonClick, which passes on to openBehavioralHealthLink. The
 * binding is kept in a nullable field that onDestroy clears, so binding may only be read between
 * onCreate and onDestroy.
 */
package com.synozo.dep.digitalengagementplatform.behavioralHealth

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.common.EmbeddedWebViewActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityInterstitialBinding

class BehavioralHealthActivity : DepAppCompatActivity() {

    private var depApplication: DepApplication? = null
    private var _binding: ActivityInterstitialBinding? = null
    fun getDepApplicationOrNull(): DepApplication? = depApplication

    /**
     * Throws a NullPointerException if read before onCreate sets _binding or after onDestroy
     * clears it.
     */
    val binding: ActivityInterstitialBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        depApplication = application as DepApplication
        // Injection runs before the layout and click listener are set up, so the members it fills
        // are ready before any button press.
        depApplication!!.depApplicationComponent.inject(this)
        _binding = ActivityInterstitialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the activity's theme provides no action bar.
        val actionBar = supportActionBar!!
        with(actionBar) {
            setTitle(R.string.behavioral_health_title)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_x)
        }
        with(binding) {
            headerMessage.text = getString(R.string.behavioral_health_header)
            description.text = getString(R.string.behavioral_health_description)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    this@BehavioralHealthActivity,
                    R.drawable.ic_behavioral_health_blue
                )
            )
            continueButton.text = getString(R.string.behavioral_health_button)
            continueButton.setOnClickListener(::onHealthButtonClick)
        }
    }

    private fun onHealthButtonClick(view: View) {
        openBehavioralHealthLink(view)
    }

    private fun openBehavioralHealthLink(view: View) {
        // If the links provider has no behavioral health link (null), the click does nothing; the
        // view argument is never used.
        linksResourceProvider.getLinks().behavioralHealthLink?.let { behavioralHealthLink ->
            EmbeddedWebViewActivity.start(
                this,
                behavioralHealthLink,
                getString(R.string.behavioral_health_title),
                "Behavioral Health"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Every menu item, including the close X home button, finishes the activity and reports the
     * event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }
}
