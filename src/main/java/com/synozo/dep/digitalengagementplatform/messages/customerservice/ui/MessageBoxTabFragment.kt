/*
 * Shows one customer service message list, inbox or sent, chosen by the type argument given to
 * newInstance. onCreateView injects dependencies, reads that type, starts observing the
 * activity-scoped view model's view state and builds the adapter. On Success the fragment
 * subscribes to the inbox or sent LiveData matching its type. Each emission either fills the list
 * or shows a no-results or empty view, depending on whether a search query is active, and tapping
 * a row passes the message to the view model as the selection.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentMessageBoxTabBinding
import com.synozo.dep.digitalengagementplatform.messages.customerservice.adapters.MessagesAdapter
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.CustomerServiceMessage
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModel
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory
import javax.inject.Inject

class MessageBoxTabFragment : DepFragment() {

    @Inject
    lateinit var customerServiceMessagesViewModelFactory: CustomerServiceMessagesViewModelFactory
    /**
     * Scoped to the activity, so every tab hosted there shares one view model, including its
     * isDataLoaded flag; the factory is read lazily on first access, so injection must run before
     * that.
     */
    private val customerServiceMessagesViewModel by activityViewModels<CustomerServiceMessagesViewModel> {
        customerServiceMessagesViewModelFactory
    }

    private lateinit var binding: FragmentMessageBoxTabBinding
    /**
     * Equals MessageBoxTypes.INBOX until onCreateView replaces it with the argument.
     */
    private var messageDirection: String = "OUT"

    companion object {
        /**
         * Stores the type under the key that onCreateView reads; a fragment created any other way
         * lacks that key.
         */
        fun newInstance(type: String) = MessageBoxTabFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        depApplicationComponent
            .inject(this)
        binding = FragmentMessageBoxTabBinding.inflate(inflater, container, false)
        // Throws if the type argument is missing, so the fragment must be created through
        // newInstance.
        messageDirection = arguments?.getString("type")!!

        setUpViewStateObserver()
        // LiveData observers fire only once the view lifecycle starts, after this method returns,
        // so messagesAdapter is set before showMessages uses it.
        setupAdapter()
        return binding.root
    }

    //Observe to state changes in the customer service messages view model
    private fun setUpViewStateObserver() = with(binding) {
        customerServiceMessagesViewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            progressSpinner.root.visibility = View.GONE
            when (viewState) {
                is CustomerServiceMessagesViewModel.ViewState.Success -> setUpMessagesObserver()
                is CustomerServiceMessagesViewModel.ViewState.Error -> {}
                is CustomerServiceMessagesViewModel.ViewState.Loading -> {
                    // When data is already loaded, a Loading state keeps the spinner hidden and
                    // clears the flag, so only a later Loading without fresh data shows it.
                    if (customerServiceMessagesViewModel.isDataLoaded) {
                        progressSpinner.root.visibility = View.GONE
                        customerServiceMessagesViewModel.isDataLoaded = false
                    } else {
                        progressSpinner.root.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    // Inbox type observes received messages, sent type observes sent messages
    private fun setUpMessagesObserver() {
        when (messageDirection) {
            MessageBoxTypes.INBOX -> {
                // Removing earlier observers first keeps repeated Success states from stacking
                // several observers on the same LiveData.
                customerServiceMessagesViewModel.inboxMessages.removeObservers(viewLifecycleOwner)
                customerServiceMessagesViewModel.inboxMessages.observe(viewLifecycleOwner) {
                    showMessages(it.orEmpty())
                }
            }
            MessageBoxTypes.SENT_MESSAGES -> {
                customerServiceMessagesViewModel.sentMessages.removeObservers(viewLifecycleOwner)
                customerServiceMessagesViewModel.sentMessages.observe(viewLifecycleOwner) {
                    showMessages(it.orEmpty())
                }
            }
        }
    }

    private fun showMessages(messages: List<CustomerServiceMessage>) {
        if (messages.isNotEmpty()) {
            binding.noSearchResultsView.root.visibility = View.GONE
            binding.messagesListContainer.visibility = View.VISIBLE
            binding.emptyMessageView.root.visibility = View.GONE
            // Submitting null and then a new copy means the adapter never receives the same list
            // instance twice in a row.
            messagesAdapter.submitList(null)
            messagesAdapter.submitList(ArrayList(messages))
        } else {
            binding.messagesListContainer.visibility = View.GONE
            // An empty result during a search shows the no-results view; without a query it shows
            // the inbox- or sent-specific empty state.
            if (customerServiceMessagesViewModel.hasSearchQuery()) {
                binding.emptyMessageView.root.visibility = View.GONE
                binding.noSearchResultsView.root.visibility = View.VISIBLE
            } else {
                binding.noSearchResultsView.root.visibility = View.GONE
                binding.emptyMessageView.root.visibility = View.VISIBLE
                showEmptyState()
            }
        }
    }

    private lateinit var messagesAdapter: MessagesAdapter

    private fun onSelectMessage(position: Int, message: CustomerServiceMessage) {
        customerServiceMessagesViewModel.selectMessage(message)
        // Only rows whose message has responseType "OUT" are redrawn after selection.
        if (message.responseType == "OUT") {
            messagesAdapter.notifyItemChanged(position)
        }
    }

    private fun setupAdapter() {
        messagesAdapter = MessagesAdapter(
            ::onSelectMessage
        )
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey_1dp)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        binding.messagesRecyclerView.apply {
            addItemDecoration(dividerItemDecoration)
            layoutManager = LinearLayoutManager(activity)
            adapter = messagesAdapter
        }
    }

    private fun showEmptyState() {
        binding.emptyMessageView.apply {
            errorImageView.setImageResource(R.drawable.ic_no_messages)
            // Any type other than INBOX gets the sent-messages wording.
            errorViewHeaderMessage.text =
                if (messageDirection == MessageBoxTypes.INBOX) getString(R.string.inbox_empty_header)
                else getString(R.string.sent_empty_header)
            errorViewBodyMessage.text =
                if (messageDirection == MessageBoxTypes.INBOX) getString(R.string.inbox_empty_body)
                else getString(R.string.sent_empty_body)
        }
    }

}
