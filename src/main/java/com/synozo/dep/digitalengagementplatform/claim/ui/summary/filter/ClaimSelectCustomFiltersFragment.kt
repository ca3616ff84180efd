/*
 * Lets the user choose which providers or which members the claim summaries are filtered by, using
 * a tri-state checkbox group whose parent box stands for every entry. The activity-scoped
 * ClaimSummariesViewModel supplies both the full unfiltered lists and the current selection.
 * onViewCreated builds one child row per entry and checks the rows that are already selected.
 * Choosing the apply menu item writes every row's state back through updateCategorySelection and
 * then navigates up, while the back button navigates up without writing anything. The binding
 * exists only between onCreateView and onDestroyView, so every use of it goes through a null-safe
 * call.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.BasicFilter
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.MemberFilter
import com.synozo.dep.digitalengagementplatform.components.CheckBoxTriStatesGroup
import com.synozo.dep.digitalengagementplatform.databinding.FragmentClaimFilterProvidersBinding
import java.text.DateFormat

class ClaimSelectCustomFiltersFragment : DepFragment() {

    private var binding: FragmentClaimFilterProvidersBinding? = null

    /**
     * Scoped to the activity, so this fragment reads and changes the same selection state as other
     * screens in that activity. It is lazy, so viewModelFactory is first read on first access,
     * which in this class comes after the inject call in onCreateView.
     */
    private val viewModel: ClaimSummariesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(ClaimSummariesViewModel::class.java)
    }

    private val args: ClaimSelectCustomFiltersFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this flag onCreateOptionsMenu is not called, and the apply item never appears.
        setHasOptionsMenu(true)

        // Bound to this fragment's lifecycle, so it stops intercepting back once the fragment is
        // destroyed. Navigating up here leaves the view model untouched, so checkbox changes that
        // were not applied are dropped.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getNavController()?.navigateUp()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.claim_filter_apply_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before anything reads viewModel, whose lazy initializer needs the injected factory.
        depApplicationComponent.inject(this)
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_claim_filter_providers, container, false)
        root?.let { binding = FragmentClaimFilterProvidersBinding.bind(it) }

        return root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be freed while the fragment instance lives
        // on; after this, every binding?. call does nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Filters are applied before navigating up, so the previous screen finds the new selection
        // already stored. Other items return false, so they are not consumed here.
        if (item.itemId == R.id.apply_action_item)       {
            applySelectedFilters()
            getNavController()?.navigateUp()
            return true
        }

        return false
    }

    /**
     * Turns the group's current child rows into a map from filter key to checkbox data and sends
     * it together with the parent state. The category comes from args.claimFilterCategory.
     * Categories other than PROVIDER and MEMBER are ignored, and nothing is sent when there is no
     * binding.
     */
    private fun applySelectedFilters() {
        when (args.claimFilterCategory) {
            ClaimFilterCategories.PROVIDER -> {
                binding?.checkBoxGroup?.let {
                    // Provider rows are keyed by their label alone, so a row labelled "Clinic A"
                    // becomes BasicFilter("Clinic A"). If two rows produce the same key, toMap
                    // keeps the last value.
                    viewModel.updateCategorySelection(
                        ClaimFilterCategories.PROVIDER,
                        it.parentCheckBoxState,
                        it.childrenCheckBoxInfo.map { child ->
                            BasicFilter(child.value.labelText) to
                                    CheckBoxTriStatesGroup.CheckBoxData(
                                        child.value.state,
                                        child.value.labelText,
                                        child.value.extraText)
                        }.toMap()
                    )
                }
            }
            ClaimFilterCategories.MEMBER -> {
                binding?.checkBoxGroup?.let {
                    // Member keys carry the label, the extra text and the birth date, so members
                    // who share a name stay distinct when those other fields differ.
                    viewModel.updateCategorySelection(
                        ClaimFilterCategories.MEMBER,
                        it.parentCheckBoxState,
                        it.childrenCheckBoxInfo.map { child ->
                            MemberFilter(
                                child.value.labelText,
                                child.value.extraText,
                                child.value.birthday) to
                                    CheckBoxTriStatesGroup.CheckBoxData(
                                        child.value.state,
                                        child.value.labelText,
                                        child.value.extraText)
                        }.toMap()
                    )
                }
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.checkBoxGroup?.let { checkBoxTriStatesGroup ->
            val claimFilterCategory = arguments?.get("claim_filter_category")
            if (claimFilterCategory == ClaimFilterCategories.PROVIDER) {
                checkBoxTriStatesGroup.parentLabel = (
                    checkBoxTriStatesGroup.resources.getString(R.string.claims_all_providers)
                )

                // The !! throws if the view model holds no entry for this category. An empty set
                // means nothing is selected, so every provider is shown unchecked.
                if (viewModel.selectedClaimFilters[claimFilterCategory]!!.isEmpty()) {
                    viewModel.unfilteredProviders?.forEach { provider ->
                        checkBoxTriStatesGroup.childrenCheckBoxInfo[provider] = CheckBoxTriStatesGroup.CheckBoxData(
                            CheckBoxTriStatesGroup.CheckBoxStates.UNCHECKED,
                            provider,
                            ""
                        )
                    }
                } else {
                    // A provider is checked only when a BasicFilter with the same name is in the
                    // stored selection.
                    viewModel.unfilteredProviders?.forEach { provider ->
                        checkBoxTriStatesGroup.childrenCheckBoxInfo[provider] =
                            if (viewModel.selectedClaimFilters[claimFilterCategory]!!.contains(
                                    BasicFilter(
                                        provider
                                    )
                                )
                            ) {
                                CheckBoxTriStatesGroup.CheckBoxData(
                                    CheckBoxTriStatesGroup.CheckBoxStates.CHECKED,
                                    provider,
                                    ""
                                )
                            } else {
                                CheckBoxTriStatesGroup.CheckBoxData(
                                    CheckBoxTriStatesGroup.CheckBoxStates.UNCHECKED,
                                    provider,
                                    ""
                                )
                            }
                    }
                }

                // Called only after every provider row is in place.
                checkBoxTriStatesGroup.refreshParentState()
            } else if (claimFilterCategory == ClaimFilterCategories.MEMBER) {
                checkBoxTriStatesGroup.parentLabel = (
                    checkBoxTriStatesGroup.resources.getString(R.string.claims_all_members)
                )

                // The trailing space separates the label from the date; when a member has no birth
                // date, the extra text is just this label and the space.
                val birthdayLabel =
                    checkBoxTriStatesGroup.resources.getString(R.string.birthdate_with_colon) + " "

                if (viewModel.selectedClaimFilters[claimFilterCategory]!!.isEmpty()) {
                    viewModel.unfilteredMembers?.forEach { member ->
                        val birthdayStr =
                            member.second?.let {
                                // The MEDIUM style follows the default locale, so both the row key
                                // and the shown text vary by device; in a US English locale, 5
                                // January 2010 formats as "Jan 5, 2010".
                                DateFormat.getDateInstance(
                                    DateFormat.MEDIUM
                                ).format(it)
                            } ?: ""

                        // The row key is the name followed by the formatted date, so "Sam" and
                        // "Jan 5, 2010" give "SamJan 5, 2010". Two members with the same name and
                        // the same or a missing birth date map to one key, and the later member
                        // replaces the earlier row.
                        checkBoxTriStatesGroup.childrenCheckBoxInfo[member.first + birthdayStr] =
                            CheckBoxTriStatesGroup.CheckBoxData(
                                CheckBoxTriStatesGroup.CheckBoxStates.UNCHECKED,
                                member.first,
                                birthdayLabel + birthdayStr,
                                member.second
                            )
                    }
                } else {
                    viewModel.unfilteredMembers?.forEach { member ->
                        val birthdayStr =
                            member.second?.let {
                                DateFormat.getDateInstance(
                                    DateFormat.MEDIUM
                                ).format(it)
                            } ?: ""

                        // A member is checked only when the selection contains a MemberFilter
                        // built from the name, the formatted date and the raw birth date.
                        checkBoxTriStatesGroup.childrenCheckBoxInfo[member.first + birthdayStr] =
                            if (viewModel.selectedClaimFilters[claimFilterCategory]!!.contains(
                                    MemberFilter(
                                    member.first,
                                    birthdayStr,
                                    member.second)
                                )
                            ) {
                                CheckBoxTriStatesGroup.CheckBoxData(
                                    CheckBoxTriStatesGroup.CheckBoxStates.CHECKED,
                                    member.first,
                                    birthdayLabel + birthdayStr,
                                    member.second
                                )
                            } else {
                                CheckBoxTriStatesGroup.CheckBoxData(
                                    CheckBoxTriStatesGroup.CheckBoxStates.UNCHECKED,
                                    member.first,
                                    birthdayLabel + birthdayStr,
                                    member.second
                                )
                            }
                    }

                    // Runs only when the member category already had a stored selection.
                    checkBoxTriStatesGroup.refreshParentState()
                }
            }
        }

        // Asks the activity to rebuild its options menu, which calls onCreateOptionsMenu again.
        activity?.invalidateOptionsMenu()
    }
}
