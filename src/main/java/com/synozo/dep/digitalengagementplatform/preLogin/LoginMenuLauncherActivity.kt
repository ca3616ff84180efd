/*
 * The screen shows MedSupPlanNoticeFragment inside its container, with a close icon as the up
 * button, and choosing any menu item finishes it. onCreate sets the layout before it configures
 * the action bar and adds the fragment, so the container view exists when the transaction runs.
 */
package com.synozo.dep.digitalengagementplatform.preLogin

import android.os.Bundle
import android.view.MenuItem

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.settings.medicare.ui.MedSupPlanNoticeFragment

class LoginMenuLauncherActivity : DepAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_menu_launcher)

        configureActionBar()
        showMedSupPlanNoticeFragment()
    }

    private fun showMedSupPlanNoticeFragment() {
        val fragment = MedSupPlanNoticeFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // replace rather than add, so no fragment already in the container remains beside the
        // notice.
        transaction.replace(R.id.fragment_container_view, fragment)
        transaction.commit()
    }

    private fun configureActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_x)
    }

    // Any menu item, including the close button, closes this screen.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }
}
