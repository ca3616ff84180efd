/*
 * Hosts the settings navigation graph and connects its NavController to the action bar and a
 * bottom navigation bar. onCreate sets the content view before anything reads the lazy
 * navController, so the nav host fragment can be found. It then injects dependencies, configures
 * up navigation and shows or hides the bottom bar for each destination. An intent extra can send
 * the user straight to plan notifications.
 */
package com.synozo.dep.digitalengagementplatform.settings

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivitySettingsBinding
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory

class SettingsActivity: DepAppCompatActivity() {

    /**
     * This is resolved on first use, which must come after setContentView; before that the lookup
     * finds no fragment and the cast throws.
     */
    private val navController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return@lazy navHostFragment.navController
    }
    lateinit var settingsViewModelFactory: SettingsViewModelFactory
    private lateinit var binding: ActivitySettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super . onCreate (savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val application = getApplication()
        if (application is DepApplication) {
            // Injection only happens for a DepApplication with a non-null component; otherwise
            // settingsViewModelFactory stays uninitialized.
            application.depApplicationComponent?.inject(this)
        }

        // The configuration has no drawer, and its fallback listener returns false when
        // navigate-up has nowhere to go.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            val isFullscreen = arguments != null && arguments.containsKey("fullScreen")
            if (isFullscreen) {
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_x)
                binding.bottomNav.hide()
            } else {
                binding.bottomNav.show()
            }
        }

        // Only the exact extra value paperlessPreferences triggers the jump; a missing extra is
        // null and is ignored.
        val paperLess = intent.getStringExtra("paperlessPreferences")
        if(paperLess == "paperlessPreferences"){
            navController.navigate(R.id.action_SettingsFragment_to_PlanNotificationsFragment)
        }
    }
}
