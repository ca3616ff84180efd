/*
 * Shows the spending details for one policy as a Compose screen inside a fragment. Dependencies
 * are injected first, then a ComposeView is built. Its Scaffold reads spending tiers from an
 * activity-scoped view model, using the navigation arguments. A top bar offers back navigation and
 * an info button. The info button flips a remembered flag that shows a full-screen terms dialog
 * drawn over the Scaffold.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.compose.common.FullScreenDialog
import com.synozo.dep.digitalengagementplatform.spending.ui.compose.SpendingTopToolbar
import com.synozo.dep.digitalengagementplatform.spending.ui.summary.getSpendingTitle
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModel
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModelFactory
import javax.inject.Inject

class SpendingDetailsFragment : DepFragment() {

    @Inject
    lateinit var spendingViewModelFactory: SpendingViewModelFactory

    /**
     * Scoped to the activity, so fragments in the same activity share one instance. The factory is
     * only read on first access, which happens during composition after injection.
     */
    private val viewModel: SpendingViewModel by activityViewModels {
        spendingViewModelFactory
    }

    /**
     * The three arguments are read both for the tiers lookup and for the toolbar title, so both
     * always describe the same policy and spending type.
     */
    private val args: SpendingDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before the view model is first touched, because spendingViewModelFactory is
        // lateinit and reading it uninitialized throws.
        depApplicationComponent.inject(this)
        // Without this, onOptionsItemSelected below is not called for menu items.
        setHasOptionsMenu(true)

        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle rather than the fragment, so the composition is
            // released when the view is destroyed, e.g. while the fragment sits on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {

                // remember keeps the flag across recompositions but not across configuration
                // changes, so an open dialog closes after a rotation.
                val showSpendingDetailsInfoDialog = remember { mutableStateOf(false) }

                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        SpendingDetailsTopAppBar(
                            onIconButtonClicked = {
                                showSpendingDetailsInfoDialog.value = true
                            }
                        )
                    },
                    content = {
                        viewModel
                            .getSpendingTiers(
                                policyId = args.policyId,
                                insuranceType = args.insuranceType,
                                spendingType = args.spendingType
                            )?.apply {
                                // Only runs when getSpendingTiers returns non-null; otherwise the
                                // Scaffold body stays empty. it is the Scaffold's padding, which
                                // keeps content clear of the top bar.
                                SpendingDetailsScreen(
                                    spendingPlanTypes = this,
                                    paddingValues = it
                                )
                            }
                    }
                )

                // Declared after the Scaffold so it draws on top; dismissing resets the flag that
                // the info button sets.
                FullScreenDialog(
                    titleRes = R.string.spending_terms,
                    visible = showSpendingDetailsInfoDialog.value,
                    onDismissDialog = {
                        showSpendingDetailsInfoDialog.value = false
                    },
                    dialogContent = {
                        BoxWithConstraints {
                            // Passes the box's maximum width and height as a pixel pair, in that
                            // order.
                            StaticScrollingContent(
                                modifier = Modifier.fillMaxSize(1.0f),
                                size = constraints.maxWidth to constraints.maxHeight
                            )
                        }
                    }
                )
            }
        }
    }

    @Composable
    fun SpendingDetailsTopAppBar(
        onIconButtonClicked: () -> Unit
    ) {
        SpendingTopToolbar(
            title = getSpendingTitle(
                insuranceType = args.insuranceType,
                spendingType = args.spendingType
            ),
            navigationIcon = {
                IconButton(
                    onClick = {
                        findNavController().navigateUp()
                    },
                    content = {
                        IconBack()
                    }
                )
            },
            actions = {
                IconButton(
                    onClick = { onIconButtonClicked() },
                    content = {
                        IconInfo()
                    }
                )
            }
        )
    }

    /**
     * Any selected item triggers navigateUp; the ?. skips it when getNavController returns null,
     * and super still decides the returned value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        getNavController()?.navigateUp()

        return super.onOptionsItemSelected(item)
    }
}
