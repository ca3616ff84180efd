/*
 * Sets up the coverage screen: it injects a view-model factory, inflates a layout that holds a
 * navigation host, keeps that host's controller and asks the view model to load coverage data in
 * the device language. The order of steps in onCreate matters because the view model can only be
 * built after injection.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.CoverageViewModel
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.CoverageViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.getDeviceLanguage
import javax.inject.Inject

class CoverageActivity
/**
 * The [CoverageActivity] hosts the coverage navigation graph and loads the coverage data.
 */
    : DepAppCompatActivity() {

    // Built lazily on first access through the injected factory, so nothing may read it before
    // injection in onCreate has run.
    private val viewModel: CoverageViewModel by viewModels { coverageViewModelFactory }
    private lateinit var navController: NavController

    // Lateinit, and set only when the application is a DepApplication whose component is non-null.
    @Inject
    lateinit var coverageViewModelFactory: CoverageViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? DepApplication)?.depApplicationComponent?.inject(this)
        setContentView(R.layout.activity_coverage)
        // The cast assumes the fragment with id nav_host_fragment in this layout is a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // This is the first access to the lazy view model, which is safe here because injection
        // has already happened above.
        viewModel.loadData(this.getDeviceLanguage())
    }
}
