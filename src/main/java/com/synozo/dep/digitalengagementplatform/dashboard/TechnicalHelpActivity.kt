package com.synozo.dep.digitalengagementplatform.dashboard

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityTechnicalHelpBinding
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber

/**
 * This class handles the help page navigation of the app.
 * The help page have support number,
 *
 * which will help to solve the technical difficulties.
 */
class TechnicalHelpActivity : DepAppCompatActivity() {
    // region lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must supply an action bar, because the action bar setup below uses it with a
        // non-null assertion and throws without one.
        super.onCreate(savedInstanceState)
        val binding = ActivityTechnicalHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            phoneNumber.setOnClickListener { onHelpButtonClick(this@TechnicalHelpActivity, it) }
        }

        supportActionBar!!.apply {
            title = resources.getString(R.string.technical_help)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Every menu item, including the up arrow enabled below, closes this screen before the default
     * handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(item)
    }

    // endregion

    /**
     * Handles the phone number dialer.
     */
    private fun dialHelpNumber() {
        // Only dashes are removed, so "1-800-555-0100" becomes "18005550100"; spaces or
        // parentheses in the resource stay in the number.
        val number = resources
            .getString(R.string.help_phone_number)
            .replace("-", "")
        callPhoneNumber(number)
    }

    // region listeners

    private fun onHelpButtonClick(activity: TechnicalHelpActivity, view: View) {
        activity.dialHelpNumber()
    }

    // endregion
}
