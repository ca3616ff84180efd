/*
 * Shows a screen that links out to an external app and shows a legal notice filled in from the
 * member's plan state. onCreate injects dependencies, inflates the binding and reads the state
 * from the PLAN_STATE extra. Only then does it wire the button and the legal text, because both
 * read planState. The button formats the state into a URL string resource, logs an analytics touch
 * event and opens the URL with a view intent.
 */
package com.synozo.dep.digitalengagementplatform.learntolive.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityLearnToLiveBinding
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import java.time.Year

class LearnToLiveActivity : DepAppCompatActivity() {

    private lateinit var binding: ActivityLearnToLiveBinding
    private lateinit var planState: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as DepApplication).depApplicationComponent.inject(this)

        binding = ActivityLearnToLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to IL, so the lateinit planState is set before any helper
        // below reads it.
        planState = intent.getStringExtra("PLAN_STATE") ?: "IL"

        binding.takeMeToTheAppButton.setOnClickListener {
            launchUrl(getString(R.string.learn_to_live_url, planState))
        }
        // The string resource takes three format arguments in this order: the full state name, the
        // plan code and the current year. For example, TX yields Texas and the fixed prefix
        // followed by TX.
        binding.learnToLiveLegalText.text = getString(
            R.string.learn_to_live_legal,
            getStateName(),
            getPlanCode(),
            getCurrentYear()
        )
        setupActionBar()
    }

    /**
     * Every menu item, including the Up arrow enabled in setupActionBar, is handled as a back
     * press and reported as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return true
    }

    private fun getPlanCode() = "BCBS" + planState

    private fun getCurrentYear() = Year.now().toString()

    /**
     * Only the five listed codes map to a name; any other code puts an empty string into the legal
     * text.
     */
    private fun getStateName(): String {
        return when (planState) {
            "IL" -> "Illinois"
            "MT" -> "Montana"
            "NM" -> "New Mexico"
            "OK" -> "Oklahoma"
            "TX" -> "Texas"
            else -> ""
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setTitle(R.string.dmh_learn_to_live)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun launchUrl(url: String) {
        Analytics.reportActionEvent(Analytics.Action.TOUCH, "Launch Learn To Live App ")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
