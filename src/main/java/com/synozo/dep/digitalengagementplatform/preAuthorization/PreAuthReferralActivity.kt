/*
 * Hosts the pre-authorization and referral screens in a navigation host, ties the action bar to
 * the navigation controller, and starts loading summary data. The navigation controller, app bar
 * configuration and view model are all created lazily on first access. onCreate must therefore
 * call setContentView before anything reads navController, because the nav host fragment only
 * exists once the layout is inflated.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization

import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummaryViewModel

class PreAuthReferralActivity : DepAppCompatActivity() {

    /**
     * The cast fails if nav_host_fragment is absent or is not a NavHostFragment, which is the case
     * before setContentView runs.
     */
    private val navController: NavController by lazy {
        val navHost = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        (navHost as NavHostFragment).navController
    }

    private val appBarConfiguration: AppBarConfiguration by lazy {
        // There is no drawer, and the fallback listener returns false, so Up from the graph's
        // start destination reports that it was not handled.
        AppBarConfiguration.Builder(this.navController.graph)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
    }

    private val viewModel: PreAuthReferralSummaryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PreAuthReferralSummaryViewModel::class.java)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun updateActionBar(
        controller: NavController,
        destination: NavDestination?,
        arguments: Bundle?
    ) {
        // Runs on each destination change and keeps the Up arrow visible, even on the start
        // destination.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_authorization)
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        navController.addOnDestinationChangedListener(::updateActionBar)
        // The referrals link may be null when the links resource has no entry for it. Loading runs
        // on every onCreate, including after recreation.
        viewModel.loadData(linksResourceProvider.getLinks().preAuthReferralsLink?.href)
    }

    /**
     * Every menu item, including Up, is treated as Back, and the event is always reported as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return true
    }
}
