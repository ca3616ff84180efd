/*
 * Hosts the claim screens in a navigation host fragment, linking its NavController to the action
 * bar and showing or hiding the bottom navigation per destination. The controller and app bar
 * configuration are built lazily on first use, which has to follow setContentView so the host
 * fragment can be found. The action bar's home button goes to navigateUp with that same
 * configuration.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityClaimBinding

class ClaimActivity : DepAppCompatActivity() {

    private val navControllerLazy = lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    private val appBarConfigurationLazy = lazy {
        // If navigateUp finds nothing to go up to, the fallback reports it unhandled, so the home
        // button press returns false.
        AppBarConfiguration.Builder(getNavController().graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }
    private lateinit var binding: ActivityClaimBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClaimBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBarWithNavController(getNavController(), getAppBarConfiguration())
        getNavController().addOnDestinationChangedListener(::onDestinationChanged)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            getNavController().navigateUp(getAppBarConfiguration())
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun getNavController() = navControllerLazy.value

    private fun getAppBarConfiguration() = appBarConfigurationLazy.value

    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Only key presence counts, not its value: fullScreen swaps the up icon for a close icon
        // and hides the bottom bar, fullScreenWithArrow only hides it, and null arguments show it.
        if (arguments?.containsKey("fullScreen") == true) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_x)
            binding.claimBottomNav.hide()
        } else if (arguments?.containsKey("fullScreenWithArrow") == true) {
            binding.claimBottomNav.hide()
        } else {
            binding.claimBottomNav.show()
        }
    }
}
