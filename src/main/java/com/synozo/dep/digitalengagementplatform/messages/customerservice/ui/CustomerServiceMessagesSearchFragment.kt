/*
 * Drives a message search screen whose state lives in a view model shared with the host activity.
 * Typing in the search field or tapping either filter control updates that view model and
 * refreshes it, and the view switches from a recommended-searches group to a pager of message
 * boxes. setupTabs builds the pager, links tabs when the view model allows composing and seeing
 * sent messages, and restores the tab index stored in the view model. A page-change callback
 * writes each selected page back to that index. A fragment result under "Message Key" shows a
 * deletion snackbar.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.view.ViewCompat
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentMessagesSearchBinding
import com.synozo.dep.digitalengagementplatform.messages.customerservice.adapters.MessageBoxPagerAdapter
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModel
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory
import javax.inject.Inject

class CustomerServiceMessagesSearchFragment : DepFragment() {

    @Inject
    lateinit var customerServiceMessagesViewModelFactory: CustomerServiceMessagesViewModelFactory

    private lateinit var binding: FragmentMessagesSearchBinding
    /**
     * Scoped to the activity, so search, filter and tab state outlive this view. The factory
     * lambda runs only on first access, so injection in onCreateView has to happen before anything
     * reads viewModel.
     */
    private val viewModel: CustomerServiceMessagesViewModel by activityViewModels {
        customerServiceMessagesViewModelFactory
    }

    private val fragmentListener = { requestKey: String, bundle: Bundle ->
        onDeleteResult(requestKey, bundle)
    }

    private fun onDeleteResult(requestKey: String, bundle: Bundle) {
        if (requestKey == "Message Key") with(binding) {
            // The duration is a custom value in milliseconds, 5 * 1000 = 5000, so the snackbar
            // shows for five seconds.
            Snackbar.make(root, getString(R.string.message_deleted), 5 * 1000).show()
        }
    }
    private fun startEntryAnimation() {
        // X scales from 0 to 1 while Y stays at 1, and the pivot is at the right edge (1.0
        // relative to self). The container therefore grows leftward from its right side over 500
        // ms, and fillAfter keeps it at full size.
        ScaleAnimation(
            0.0f,
            1.0f,
            1.0f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        ).apply {
            duration = 500
            fillAfter = true
        }.also {
            binding.searchInputContainer.startAnimation(it)
        }
    }

    private fun setupSearchListeners() {
        with(binding) {
            clearTextButton.setOnClickListener {
                onResetButtonClick(it)
            }

            backArrow.setOnClickListener {
                onBackButtonClick(it)
            }

            unreadFilter.setOnClickListener {
                onSentFilterClick(it)
            }

            attachmentsFilter.setOnClickListener {
                onInboxFilterClick(it)
            }

            // Each change first shows the pager. Empty text calls resetSearch, which brings the
            // recommendations back, and the refresh below then runs a second time in that case.
            searchInput.doOnTextChanged { text, _, _, _ ->
                recommendedSearchesGroup.visibility = View.GONE
                messagesBoxViewPager.visibility = View.VISIBLE
                text?.let {
                    if (it.isNotEmpty()) viewModel.searchMessages(it)
                    else resetSearch()
                }
                viewModel.refreshMessages()
            }
        }
    }

    private fun onResetButtonClick(view: View) {
        resetSearch()
    }

    /**
     * Also public, so it can be called from outside the fragment. It refreshes the view model,
     * empties the field and returns to the recommendations view.
     */
    fun resetSearch() {
        viewModel.clearSearchQuery()
        viewModel.refreshMessages()
        binding.searchInput.text.clear()
        binding.recommendedSearchesGroup.visibility = View.VISIBLE
        binding.messagesBoxViewPager.visibility = View.GONE
    }

    private fun onBackButtonClick(view: View) {
        // The shared view model would otherwise keep the query after leaving the screen. Clearing
        // it first means the previous screen's messages are refreshed unfiltered. If
        // getNavController returns null, the navigation step is skipped.
        viewModel.clearSearchQuery()
        viewModel.refreshMessages()
        binding.searchInput.text.clear()
        getNavController()?.navigateUp()
    }

    /**
     * Calls filterUnread, not a sent-messages filter, and then refreshes. The view switches to the
     * pager.
     */
    private fun onSentFilterClick(view: View) {
        viewModel.filterUnread()
        viewModel.refreshMessages()
        binding.recommendedSearchesGroup.visibility = View.GONE
        binding.messagesBoxViewPager.visibility = View.VISIBLE
    }

    /**
     * Calls filterAttachments and then refreshes before showing the pager.
     */
    private fun onInboxFilterClick(view: View) {
        viewModel.filterAttachments()
        viewModel.refreshMessages()
        binding.recommendedSearchesGroup.visibility = View.GONE
        binding.messagesBoxViewPager.visibility = View.VISIBLE
    }

    private fun setupTabs() {
        with(binding) {
            messagesBoxViewPager.adapter = MessageBoxPagerAdapter(
                this@CustomerServiceMessagesSearchFragment,
                viewModel.canComposeAndSeeSentMessages
            )
            // Without this flag the adapter is still built, but no tabs are linked and no saved
            // tab is restored.
            if (viewModel.canComposeAndSeeSentMessages) {
                TabLayoutMediator(
                    messagesBoxTabLayout,
                    messagesBoxViewPager
                ) { tab, position ->
                    val messageBoxAdapter =
                        binding.messagesBoxViewPager.adapter as MessageBoxPagerAdapter
                    tab.text = getString(messageBoxAdapter.getTitleRes(position))
                }.attach()

                // Restore the selected tab once the pager is attached to the window
                if (ViewCompat.isAttachedToWindow(binding.messagesBoxViewPager)) {
                    binding.messagesBoxViewPager.setCurrentItem(
                        viewModel.currentMessageTabSelected,
                        false
                    )
                } else {
                    // setCurrentItem is delayed until the pager is attached. The listener removes
                    // itself so the restore runs only once.
                    binding.messagesBoxViewPager.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            binding.messagesBoxViewPager.removeOnAttachStateChangeListener(this)
                            binding.messagesBoxViewPager.setCurrentItem(
                                viewModel.currentMessageTabSelected,
                                false
                            )
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }
        }
        // This is registered after the restore in both cases, so an immediate restore is not
        // echoed back. Later swipes and tab taps are recorded.
        binding.messagesBoxViewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The index is kept in the activity-scoped view model, so the next setupTabs call can
            // select the same tab again.
            viewModel.currentMessageTabSelected = position
            super.onPageSelected(position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come before the view model is first accessed, because the viewModel
        // delegate depends on the injected factory.
        depApplicationComponent.inject(this)
        binding = FragmentMessagesSearchBinding.inflate(inflater, container, false)
        setFragmentResultListener("Message Key", fragmentListener)
        startEntryAnimation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lateinit binding still refers to the old view here, so the callback is removed from
        // the pager it was registered on.
        binding.messagesBoxViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchListeners()
        setupTabs()
    }

    companion object
}
