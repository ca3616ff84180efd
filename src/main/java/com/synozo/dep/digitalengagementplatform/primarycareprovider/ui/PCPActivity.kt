/*
 * Hosts the primary care provider screens: onCreate injects the view model factory, inflates the
 * layout, wires the toolbar to the NavHostFragment's NavController and asks the view model for
 * links. Toolbar menu clicks open the information page, while navigation clicks go through
 * handleNavigationUp, which chooses between finishing, hiding an error view, resetting the view
 * state or navigating up. showMemberSelectionDialog lists member names with the last word styled
 * and passes the checked row back to the view model.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.PcpNavGraphDirections
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.components.SingleSelectionDialog
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.updateValue
import javax.inject.Inject

/**
 * PCP Activity
 */
public class PCPActivity : DepAppCompatActivity() {
    /**
     * Factory for [PCPViewModel]
     */
    @Inject
    lateinit var pcpViewModelFactory: PCPViewModelFactory

    /**
     * Created lazily on first access, so pcpViewModelFactory must already be injected; onCreate
     * injects before it first touches the view model.
     */
    public val pcpViewModel: PCPViewModel by viewModels { pcpViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? DepApplication)?.depApplicationComponent
                ?.inject(this)

        setContentView(R.layout.activity_pcp)

        // The non-null cast throws if the layout has no NavHostFragment under this id.
        val host =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController

        // An empty set makes no destination top-level, so the toolbar shows an Up arrow on every
        // destination, the start destination included.
        val topLevelDestinationIds = setOf<Int>()
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { onSupportNavigateUp() }
            .build()
        // Runs after setContentView, because setUpToolbar looks the toolbar up in the inflated
        // layout.
        setUpToolbar(navController, appBarConfiguration)

        // Called on every onCreate, so a recreated activity requests the links again.
        pcpViewModel.requestLinks()
    }

    /**
     * Implementation that processes toolbar
     * @param navController NavController
     * @param appBarConfiguration AppBarConfiguration
     */
    private fun setUpToolbar(navController: NavController, appBarConfiguration: AppBarConfiguration) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar?.setOnMenuItemClickListener {
            onToolbarMenuItemClick(activity = this, navController, it)
        }
        // Must come before setNavigationOnClickListener, because setupWithNavController installs
        // its own navigation listener, which the next call replaces with the custom Up handling.
        toolbar.setupWithNavController(navController, appBarConfiguration)
        toolbar.setNavigationOnClickListener {
            onToolbarNavigationClick(activity = this, navController, toolbar, it)
        }
    }

    private fun onToolbarNavigationClick(
            activity: PCPActivity,
            navController: NavController,
            toolbar: Toolbar,
            it: View,
    ) {
        handleNavigationUp(activity, navController, toolbar, it)
    }

    private fun onToolbarMenuItemClick(
            activity: PCPActivity,
            navController: NavController,
            item: MenuItem,
    ): Boolean {
        // Only the info button has an action; any other item falls through and is still reported
        // as handled.
        when (item.itemId) {
            R.id.pcp_info_button -> {
                // Hides the confirmation banner before leaving, so it is not shown when the user
                // comes back.
                activity.pcpViewModel.setShouldDisplayConfirmationBanner(false)
                val action = PcpNavGraphDirections.toPcpMgInformationPage()
                navController.navigate(action)
            }
        }
        // Returning true marks every item as consumed, so no further menu handling runs.
        return true
    }

    /**
     * Method that process navigationUp action
     *
     * @param navController NavController
     */
    private fun handleNavigationUp(
        activity: PCPActivity,
        navController: NavController,
        toolbar: Toolbar,
        it: View,
    ) {
        val mgNotEligibleView = activity.findViewById<View>(R.id.error_mg_not_eligible)
        val errorShowView = activity.findViewById<View>(R.id.pcp_error_show)
        val currDestination = navController.currentDestination

        // Checked first: on the start destination the activity finishes even if an error view is
        // visible.
        if (currDestination != null && navController.graph.startDestinationId == currDestination.id) {
            activity.finish()
        } else if (mgNotEligibleView != null && mgNotEligibleView.visibility == View.VISIBLE) {
            // Restores the info button before hiding the view, and the user stays on the same
            // destination.
            toolbar?.menu?.findItem(R.id.pcp_info_button)?.isVisible = true
            mgNotEligibleView.visibility = View.GONE
        } else if (errorShowView != null && errorShowView.visibility == View.VISIBLE) {
            // Resets the screen state to Initial instead of leaving the destination.
            activity.pcpViewModel.updatePCPState.updateValue(PCPViewModel.ViewState.Initial)
        } else {
            navController.navigateUp()
        }
    }

  /**
   * Show a number picker to select current shopper based on retrieved member list
   */
  public fun showMemberSelectionDialog() {
    val dialogTitle = getString(R.string.pcp_select_member)
    // Passed as checkedItem, so the dialog opens with the current member preselected.
    val selectedPosition = pcpViewModel.getSelectedPosition()
    val memberList = pcpViewModel.getMemberNamesAndDateOfBirths()

    val adapter = object : ArrayAdapter<String>(
        this,
        R.layout.mtrl_alert_select_dialog_singlechoice,
        android.R.id.text1,
        memberList,
    ) {
      override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base adapter sets the member string into text1 before the styling below.
        val view = super.getView(position, convertView, parent)
        val textView = view.findViewById<TextView>(android.R.id.text1)!!

        // Set text size for the full text
        textView.textSize = 18f // Adjusted for the full text size

        // Split the text to find and style the birthday
        val text = textView.text.toString()
        // The text is split on single spaces: "A B 1990-01-02" gives 3 parts, while a two-word
        // entry gives 2 and stays unstyled.
        val parts = text.split(" ")
        if (parts.size > 2) {
          val birthdayIndex = parts.size - 1 // Assuming birthday is the last element
          val birthday = parts.getOrNull(birthdayIndex)
          if (birthday != null) {
            val spannableString = SpannableString(textView.text)
            val birthdayStyle = R.style.MemberBirthdayStyle
            val birthdaySpan = TextAppearanceSpan(this@PCPActivity, birthdayStyle)
            // The span runs from the text length minus the last part's length to the end; for the
            // 10-character "1990-01-02" in a 14-character text, it covers positions 4 to 14.
            spannableString.setSpan(
                birthdaySpan,
                textView.length() - birthday.length,
                textView.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            textView.text = spannableString
          }
        }
        return view
      }
    }

    // The positive button reads the list's checked position and hands it to selectMemberAt; both
    // buttons dismiss the dialog.
    SingleSelectionDialog(
        context = this,
        title = dialogTitle,
        positiveButton = { dialog, _ ->
          val alertDialog = dialog as AlertDialog
          val selectedItem = alertDialog.listView
          pcpViewModel.selectMemberAt(
              selectedItem.checkedItemPosition,
          )
          dialog.dismiss()
        },
        negativeButton = { dialog, _ -> dialog.dismiss() },
        checkedItem = selectedPosition,
        singleChoiceItems = adapter,
    )
  }
}
