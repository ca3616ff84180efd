/*
 * Shows the customer service message boxes as tabs in a ViewPager2, driven by the view state of a
 * view model shared across the activity. onViewCreated registers the fragment result listener,
 * sets up the toolbar and compose button, starts observing the view state and then asks for a load
 * only if no messages are held yet. Each Success builds a new pager adapter and tabs, while Error
 * hides the pager and shows an error view. A "message sent" result is held in a flag until the
 * next Success or Error, and every state change refreshes the options menu so search follows the
 * state.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentCustomerServiceMessagesBinding
import com.synozo.dep.digitalengagementplatform.messages.customerservice.adapters.MessageBoxPagerAdapter
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModel
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModel.ViewState
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory
import javax.inject.Inject

/**
 * A [DepFragment] that shows the customer service message boxes in tabs.
 */
class CustomerServiceMessagesFragment : DepFragment() {

    private lateinit var binding: FragmentCustomerServiceMessagesBinding
    /**
     * Set by the result listener when a sent-message result arrives. The next Success or Error
     * shows the snackbar and clears the flag, so it appears once, after the reload.
     */
    private var messageSentPending = false

    @Inject
    lateinit var customerServiceMessagesViewModelFactory: CustomerServiceMessagesViewModelFactory

    /**
     * Scoped to the activity, so the loaded messages and currentMessageTabSelected outlive this
     * fragment's view while compose or search screens are shown. The factory is injected in
     * onCreateView, before anything reads this property.
     */
    private val viewModel: CustomerServiceMessagesViewModel by activityViewModels { customerServiceMessagesViewModelFactory }

    private val fragmentResultListener = { requestKey: String, result: Bundle ->
        if (requestKey == "Message Key") {
            // Any other value under this key, including a missing string (null), counts as a
            // deletion, and its snackbar is shown at once.
            if (result.getString("new message") == getString(R.string.message_sent)) {
                messageSentPending = true
            } else {
                showSnackbarMessage(getString(R.string.message_deleted))
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Stores the page in the shared view model so setupTabs can return to it when the
            // adapter is rebuilt.
            viewModel.currentMessageTabSelected = position
            super.onPageSelected(position)
        }
    }

    private fun showComposeButton() {
        // This method only ever makes the button visible; it never hides it.
        if (viewModel.canComposeAndSeeSentMessages) {
            binding.newMessageFab.visibility = View.VISIBLE
        }
    }

    private fun setupToolbar() {
        (requireActivity() as? CustomerServiceMessagesActivity)?.let { activity ->
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun handleComposeClick(view: View) {
        navigateToNewMessage()
    }

    private fun setupComposeButton() {
        binding.newMessageFab.setOnClickListener { view ->
            handleComposeClick(view)
        }
    }

    private fun navigateToNewMessage() {
        val action = CustomerServiceMessagesFragmentDirections.openNewMessage(null)
        getNavController()?.navigate(action)
    }

    private fun observeViewState() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            binding.progressSpinner.root.visibility = View.GONE

            when (viewState) {
                is ViewState.Loading -> {
                    binding.progressSpinner.root.visibility = View.VISIBLE
                }
                is ViewState.Success -> {
                    setupTabs()
                    showComposeButton()
                    if (messageSentPending) {
                        showSnackbarMessage(getString(R.string.message_sent))
                        messageSentPending = false
                    }
                }
                is ViewState.Error -> {
                    showLoadErrorState()
                    if (messageSentPending) {
                        showSnackbarMessage(getString(R.string.message_sent))
                        messageSentPending = false
                    }
                }
            }
            // Refresh the options menu so its state follows the view state.
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun setupTabs() {
        // A new adapter is built on every Success. The permission flag is passed in and decides
        // which boxes the adapter holds.
        binding.messagesBoxViewPager.adapter =
            MessageBoxPagerAdapter(this, viewModel.canComposeAndSeeSentMessages)
        if (viewModel.canComposeAndSeeSentMessages) {
            binding.messagesBoxTabLayout.visibility = View.VISIBLE
            TabLayoutMediator(
                binding.messagesBoxTabLayout, binding.messagesBoxViewPager
            ) { tab, position ->
                configureTab(binding, tab, position)
            }.attach()
            // Restores the saved tab without animation. For example, if the user was on tab 1,
            // opened compose and came back, the new adapter starts at 0 and this moves it to 1. If
            // the pager is not attached to a window yet, the move waits for doOnAttach.
            if (ViewCompat.isAttachedToWindow(binding.messagesBoxViewPager)) {
                binding.messagesBoxViewPager.setCurrentItem(
                    viewModel.currentMessageTabSelected,
                    false
                )
            } else {
                binding.messagesBoxViewPager.doOnAttach {
                    binding.messagesBoxViewPager.setCurrentItem(
                        viewModel.currentMessageTabSelected,
                        false
                    )
                }
            }
        }
        // From here on, page changes are written to the view model. The callback is removed again
        // in onDestroyView.
        binding.messagesBoxViewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun configureTab(
        binding: FragmentCustomerServiceMessagesBinding,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // The cast relies on setupTabs having set a MessageBoxPagerAdapter before the mediator was
        // attached.
        val adapter = binding.messagesBoxViewPager.adapter as MessageBoxPagerAdapter
        tab.text = getString(adapter.getTitleRes(position))
    }

    private fun showLoadErrorState() {
        binding.messagesBoxViewPager.visibility = View.GONE
        binding.messagesBoxTabLayout.visibility = View.GONE
        binding.customerServiceErrorView.root.visibility = View.VISIBLE
        binding.customerServiceErrorView.errorImageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_mailbox
            )
        )
        binding.customerServiceErrorView.errorViewHeaderMessage.text =
            getString(R.string.trouble_loading_your_messages)
        binding.customerServiceErrorView.errorViewBodyMessage.text =
            getString(R.string.try_reloading_in_a_few_minutes)
    }

    private fun loadMessagesIfNeeded() {
        // Loads only when no messages are held. Because the view model belongs to the activity,
        // returning to this fragment reuses the loaded data, and the observer receives the last
        // state again.
        if (viewModel.messages.value == null) {
            viewModel.loadData()
        }
    }

    private fun showSnackbarMessage(snackbarText: String?) {
        // A null text shows no snackbar.
        snackbarText?.let {
            // Duration is 5000 ms.
            Snackbar.make(binding.root, it, 5000).apply {
                // Show the snackbar above the compose button.
                anchorView = binding.newMessageFab
                this.show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection has to happen before viewModel is first read, because its lazy factory uses
        // the injected field.
        depApplicationComponent.inject(this)
        binding = FragmentCustomerServiceMessagesBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // The callback is tied to the view's lifecycle, so it goes away with the view. While it is
        // active, back finishes the activity instead of popping the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Consume the back press and finish the activity
                    requireActivity().finish()
                }
            }
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pager belongs to the view, which is destroyed here while the fragment may live on.
        // Removing the callback stops the old pager from writing to the view model.
        binding.messagesBoxViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow goes through the back dispatcher, so the callback above finishes
                // the activity.
                requireActivity().onBackPressed()
                true
            }

            R.id.search_action_item -> {
                // Navigation is skipped when getNavController returns null, but the item still
                // counts as handled.
                getNavController()?.navigate(R.id.customerServiceMessagesSearchFragment)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val searchItem = menu.findItem(R.id.search_action_item)
        val isErrorState = viewModel.viewState.value is ViewState.Error
        // Search is disabled only in the Error state. The view-state observer invalidates the
        // menu, so this check runs again after each state.
        searchItem.isEnabled = !isErrorState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Compose and delete screens send their results under this key. The listener sorts each
        // result into a sent message or a deletion.
        setFragmentResultListener("Message Key", fragmentResultListener)
        setupToolbar()
        setupComposeButton()
        observeViewState()
        loadMessagesIfNeeded()
    }

    companion object
}
