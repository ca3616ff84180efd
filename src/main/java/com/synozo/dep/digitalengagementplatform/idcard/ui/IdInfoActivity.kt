package com.synozo.dep.digitalengagementplatform.idcard.ui

import android.os.Bundle
import android.view.MenuItem

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityIdInfoBinding

/**
 * An activity to display a specific item on the ID card. The title is shown in the toolbar,
 * followed by the primary value of the item. Any available descriptive text is shown below
 * the value.
 */
class IdInfoActivity : DepAppCompatActivity() {

    private lateinit var binding: ActivityIdInfoBinding

    /**
     * Inflates the layout.
     * Sets the toolbar title and a close icon for the toolbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIdInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // supportActionBar is null when the theme has no action bar. In that case the title and
        // close icon are skipped.
        supportActionBar?.apply {
            title = intent.getStringExtra(TOOLBAR_TITLE)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_x)
        }


        with(binding) {
            // A missing extra gives null, which leaves the view showing no text.
            idInfoTitle.text = intent.getStringExtra(TITLE)
            idInfoValue.text = intent.getStringExtra(VALUE)
            idInfoDescription.text = intent.getStringExtra(DESCRIPTION)
        }
    }

    /**
     * Handles toolbar item taps by closing the activity.
     *
     * @param item the tapped [MenuItem]
     * @return Always true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every toolbar item closes the activity, including the close icon set as the home
        // indicator.
        finish()
        return true
    }
}

/**
 * Intent extra keys. They are private to this file, so senders must repeat these exact strings.
 */
private const val TOOLBAR_TITLE = "toolBarTitle"
private const val TITLE = "title"
private const val VALUE = "value"
private const val DESCRIPTION = "description"
