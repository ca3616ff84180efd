/*
 * Provides the bottom navigation bar and opens the matching top-level screen when a tab is chosen.
 * On creation it highlights the tab for its host activity and stores that activity in a static
 * slot for its type. A tap goes to the attached listener if one is set, otherwise to navigateTo.
 * navigateTo finishes the stored activity for the target tab and starts a new one with a
 * shared-element transition on the bar. The host context must be an Activity for this navigation
 * to work.
 */
package com.synozo.dep.digitalengagementplatform.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.core.app.ActivityOptionsCompat
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordActivity
import com.synozo.dep.digitalengagementplatform.claim.ui.ClaimActivity
import com.synozo.dep.digitalengagementplatform.contact.ContactUsActivity
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageActivity
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
import com.synozo.dep.digitalengagementplatform.databinding.ViewBottomNavBinding
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import com.synozo.dep.digitalengagementplatform.spending.ui.SpendingActivity

class BottomNavView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  FrameLayout(context, attrs, defStyleAttr) {
  val binding: ViewBottomNavBinding =
    ViewBottomNavBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * When non-null, it takes over every tap and navigateTo is not called.
   */
  private var listener: BottomNavItemSelectedListener? = null

  // The last opened instance of each top-level screen, finished when its tab is selected again
  companion object {
    var dashboardActivity: DashboardActivity? = null
      private set

    var claimActivity: ClaimActivity? = null
      private set

    var coverageSummaryActivity: CoverageActivity? = null
      private set

    var spendingActivity: SpendingActivity? = null
      private set

    var settingsActivity: SettingsActivity? = null
      private set
  }

  init {
    // The change password and contact screens highlight the settings tab; any other context
    // highlights the dashboard tab.
    val menuItemId = when (context) {
      is DashboardActivity -> R.id.action_dashboard
      is ClaimActivity -> R.id.action_claim
      is CoverageActivity -> R.id.action_coverage
      is SpendingActivity -> R.id.action_spending
      is ChangePasswordActivity, is ContactUsActivity, is SettingsActivity -> R.id.action_settings
      else -> R.id.action_dashboard
    }
    binding.bottomNavBar.selectedItemId = menuItemId

    // Only these five types are stored, each slot holding the newest instance. Change password and
    // contact hosts are never stored, so navigateTo never finishes them.
    when (context) {
      is DashboardActivity -> dashboardActivity = context
      is ClaimActivity -> claimActivity = context
      is CoverageActivity -> coverageSummaryActivity = context
      is SpendingActivity -> spendingActivity = context
      is SettingsActivity -> settingsActivity = context
    }

    // Returning false keeps the bar from moving its highlight on tap; the highlight comes from the
    // init step of the screen that opens.
    binding.bottomNavBar.setOnNavigationItemSelectedListener { menuItem ->
      listener?.onItemSelected(menuItem) ?: navigateTo(menuItem)
      false
    }
  }

  fun getMenu(): Menu {
    return binding.bottomNavBar.menu
  }

  fun hide() {
    visibility = GONE
  }

  fun show() {
    visibility = VISIBLE
  }

  private fun navigateTo(menuItem: MenuItem) {
    val intent = when (menuItem.itemId) {
      R.id.action_dashboard -> {
        // Tapping the tab of the current screen does nothing.
        if (context is DashboardActivity) return
        // The old instance is finished and its slot cleared before the start; the new activity
        // stores itself again when its own BottomNavView is built.
        dashboardActivity?.finish()
        dashboardActivity = null
        Intent(context, DashboardActivity::class.java)
      }
      R.id.action_claim -> {
        if (context is ClaimActivity) return
        claimActivity?.finish()
        claimActivity = null
        Intent(context, ClaimActivity::class.java)
      }
      R.id.action_coverage -> {
        if (context is CoverageActivity) return
        coverageSummaryActivity?.finish()
        coverageSummaryActivity = null
        Intent(context, CoverageActivity::class.java)
      }
      R.id.action_spending -> {
        if (context is SpendingActivity) return
        spendingActivity?.finish()
        spendingActivity = null
        Intent(context, SpendingActivity::class.java)
      }
      R.id.action_settings -> {
        if (context is SettingsActivity) return
        settingsActivity?.finish()
        settingsActivity = null
        Intent(context, SettingsActivity::class.java)
      }
      else -> return
    }

    // The cast throws if the view was inflated with a context that is not an Activity. Both
    // screens' bars need the shared transition name "bottom_nav" for the animation to match.
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, binding.bottomNavBar, "bottom_nav")
    context.startActivity(intent, options.toBundle())
  }

  /**
   * Lets a host handle tab taps in place of the default navigation.
   */
  interface BottomNavItemSelectedListener {
    fun onItemSelected(menuItem: MenuItem)
  }
}
