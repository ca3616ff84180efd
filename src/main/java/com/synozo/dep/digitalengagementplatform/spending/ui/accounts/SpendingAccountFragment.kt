/*
 * Shows the cached spending accounts as one tab and one pager page per recognised account type.
 * onViewCreated shows the spinner, wires the toolbar and tabs to the pager, then reads
 * SpendingRepository. No network call is made here, so the error view appears whenever nothing has
 * been cached. Tabs and pages are built in the same order, which lets a tab position serve as the
 * page index both ways.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentSpendingAccountBinding
import com.synozo.dep.digitalengagementplatform.spending.data.model.AccountCodeDTO
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingAccountsDTO
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import javax.inject.Inject

class SpendingAccountFragment : DepFragment() {

    /**
     * Created in setupTabs and refilled by populateTabs, so setupTabs must run first or
     * populateTabs reads an uninitialised lateinit property and throws.
     */
    private lateinit var spendingAccountsFragmentPagerAdapter: SpendingAccountsFragmentPagerAdapter
    private lateinit var binding: FragmentSpendingAccountBinding

    @Inject
    lateinit var spendingViewModelFactory: SpendingViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        depApplicationComponent.inject(this)
        // Without this, onCreateOptionsMenu below is never called, so the action bar title and up
        // arrow would not be set.
        setHasOptionsMenu(true)
        binding = FragmentSpendingAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner shows until loadSpendingAccounts picks DATA or ERROR; because the cache is
        // read synchronously, that switch happens within this same call.
        showViewState(ViewState.LOADING)
        setupToolbar()
        setupTabs()
        loadSpendingAccounts()
    }

    private fun showViewState(viewState: ViewState) {
        with(viewState) {
            // Everything is hidden first so only the views for the new state remain visible;
            // states other than the three handled leave all three hidden.
            binding.spendingAccountSpinner.root.visibility = View.GONE
            binding.spendingAccountErrorView.visibility = View.GONE
            binding.spendingAccountData.visibility = View.GONE

            when (viewState) {
                ViewState.LOADING -> {
                    binding.spendingAccountSpinner.root.visibility = View.VISIBLE
                    binding.spendingAccountData.visibility = View.GONE
                }
                ViewState.DATA -> {
                    binding.spendingAccountData.visibility = View.VISIBLE
                    binding.spendingAccountSpinner.root.visibility = View.GONE
                }
                ViewState.ERROR -> {
                    binding.spendingAccountErrorView.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    private fun setupToolbar() {
        activity?.run {
            // Looked up in the host activity's layout, not this fragment's binding; if it is
            // absent, the title and back handler are simply not set.
            val toolbar = findViewById<Toolbar>(R.id.spending_account_toolbar)
            toolbar?.apply {
                setTitle(R.string.spending_accounts)
                setNavigationOnClickListener {
                    navigateToSummary()
                }
            }
        }
    }

    private fun navigateToSummary() {
        getNavController()?.navigate(R.id.spending_summary_fragment)
    }

    private fun setupTabs() {
        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position equals page index because populateTabs adds tabs and pages in the
                // same order.
                binding.viewPager.currentItem = tab.position
            }
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        spendingAccountsFragmentPagerAdapter =
            SpendingAccountsFragmentPagerAdapter(childFragmentManager, requireContext())

        binding.viewPager.apply {
            // Moves the tab selection when the user swipes; with the listener above, tabs and
            // pages follow each other both ways.
            addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
            adapter = spendingAccountsFragmentPagerAdapter
        }
    }

    private fun loadSpendingAccounts() {
        // Only the in-memory cache is read, so the accounts must have been stored elsewhere before
        // this screen opens.
        val spendingAccounts = SpendingRepository.spendingAccounts
        if (spendingAccounts != null) {
            populateTabs(spendingAccounts)
            showViewState(ViewState.DATA)
        } else {
            showViewState(ViewState.ERROR)
        }
    }

    private fun populateTabs(spendingAccounts: SpendingAccountsDTO) {
        val fragmentList = mutableListOf<SpendingAccountTabFragment>()
        with(binding) {
            // Clearing first stops a repeated call from duplicating tabs; the page list is
            // replaced wholesale below.
            tabLayout.removeAllTabs()
            // Each recognised account code adds a tab and a matching page; any other code adds
            // neither.
            spendingAccounts.spendingAccounts.forEach { spendingAccountDTO ->
                when (spendingAccountDTO.accountCode) {
                    AccountCodeDTO.HCA -> {
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.hca))
                        fragmentList.add(SpendingAccountTabFragment.newInstance(AccountCodeDTO.HCA))
                    }
                    AccountCodeDTO.HSA -> {
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.hsa))
                        fragmentList.add(SpendingAccountTabFragment.newInstance(AccountCodeDTO.HSA))
                    }
                    AccountCodeDTO.HRA -> {
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.hra))
                        fragmentList.add(SpendingAccountTabFragment.newInstance(AccountCodeDTO.HRA))
                    }
                    AccountCodeDTO.FSA -> {
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.fsa))
                        fragmentList.add(SpendingAccountTabFragment.newInstance(AccountCodeDTO.FSA))
                    }
                    else -> showViewState(ViewState.ERROR)
                }
            }
            // For example, a single HSA account still gets its page but no tab strip, and zero
            // accounts also leave the strip hidden.
            if (tabLayout.tabCount <= 1) {
                tabLayout.visibility = View.GONE
            }
        }

        spendingAccountsFragmentPagerAdapter.spendingFragments = fragmentList
        spendingAccountsFragmentPagerAdapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Title and up arrow go on the activity's action bar, separate from the toolbar configured
        // in setupToolbar.
        getDepActivity()?.supportActionBar?.setTitle(R.string.spending_accounts)
        getDepActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        // Every menu item, not just up, triggers navigateUp; the superclass still decides the
        // returned Boolean.
        getNavController()?.navigateUp()
        return super.onOptionsItemSelected(item)
    }
}
