/*
 * Hosts the pharmacy navigation graph and adjusts the activity's chrome per destination. onCreate
 * injects, inflates the binding, finds the NavHostFragment and registers a listener; each
 * destination change then either shows a close indicator and hides pharmacyNavView, or restores
 * the default indicator and shows it.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityPharmacyToolsBinding

class PharmacyToolsActivity : DepAppCompatActivity() {

    private lateinit var binding: ActivityPharmacyToolsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as DepApplication).depApplicationComponent.inject(this)
        binding = ActivityPharmacyToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The non-null cast throws if the layout holds no NavHostFragment under nav_host_fragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // Registered only after binding is assigned, because the listener reads binding and may
        // fire at once for the current destination.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(controller, destination, arguments)
        }
    }

    // Destinations that pass a "fullScreen" argument get a close icon and the other view state
    private fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Only the key's presence counts, so a destination passing fullScreen=false still hides
        // the nav view.
        if (arguments != null && arguments.containsKey("fullScreen")) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_x)
            binding.pharmacyNavView.hide()
        } else {
            supportActionBar?.setHomeAsUpIndicator(null)
            binding.pharmacyNavView.show()
        }
    }
}
