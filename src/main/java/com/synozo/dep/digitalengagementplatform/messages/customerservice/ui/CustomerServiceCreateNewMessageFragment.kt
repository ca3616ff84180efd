/*
 * Builds the compose-or-reply form. Injection and args come first, then form wiring, and only then
 * does the view model's data get requested. Every field edit is pushed straight into
 * NewMessageViewModel. Plan info, categories and a state stream come back as LiveData. The state
 * drives the spinner and error views. On success, it sets a fragment result, reloads the
 * activity-scoped message list and navigates up. Picked files are copied into the cache directory
 * and added to the view model's attachment list, which the grid adapter shows and edits in place.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentCreateNewServiceMessageBinding
import com.synozo.dep.digitalengagementplatform.messages.customerservice.adapters.AddAttachmentAdapter
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.AttachmentFile
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModel
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.NewMessageViewModel
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.NewMessageViewModel.NewMessageState
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.NewMessageViewModelFactory
import javax.inject.Inject

/**
 * Composes a new customer service message, or a reply when opened with a message id.
 */
class CustomerServiceCreateNewMessageFragment : DepFragment() {

    @Inject
    lateinit var customerServiceMessagesViewModelFactory: CustomerServiceMessagesViewModelFactory

    @Inject
    lateinit var newMessagesViewModelFactory: NewMessageViewModelFactory

    /**
     * Activity-scoped, so this screen can reload the same message list the user returns to after a
     * send.
     */
    private val messagesViewModel: CustomerServiceMessagesViewModel by activityViewModels {
        customerServiceMessagesViewModelFactory
    }
    /**
     * Fragment-scoped, so the typed values and attachments live in one view model for this screen
     * and survive view recreation.
     */
    private val viewModel: NewMessageViewModel by viewModels { newMessagesViewModelFactory }

    private lateinit var binding: FragmentCreateNewServiceMessageBinding
    private lateinit var args: CustomerServiceCreateNewMessageFragmentArgs

    /**
     * Registered as a field because a result launcher has to be registered before the fragment
     * starts. A cancelled pick gives null and is ignored.
     */
    private val pickAttachment = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { addAttachment(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection has to run before either view model delegate reads its factory on first access
        // in onViewCreated.
        depApplicationComponent.inject(this)
        binding = FragmentCreateNewServiceMessageBinding.inflate(inflater, container, false)
        // Args are read here so that messageId is ready when onViewCreated and setupForm branch on
        // it.
        args = CustomerServiceCreateNewMessageFragmentArgs.fromBundle(requireArguments())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null messageId means a new message, and any id means a reply.
        binding.toolbar.setTitle(if (args.messageId == null) R.string.new_message else R.string.reply)
        binding.toolbar.setNavigationOnClickListener { getNavController()?.navigateUp() }
        setupForm()
        viewModel.planInfo.observe(viewLifecycleOwner) { plan ->
            binding.planNameLabel.text = plan?.planName
            binding.groupNameLabel.text = plan?.let { getString(R.string.group_number_label, it.groupNumber) }
            binding.subscriberNameLabel.text = plan?.let { getString(R.string.subscriber_number_label, it.subscriberNumber) }
        }
        viewModel.messageCategories.observe(viewLifecycleOwner) { categories ->
            binding.newMessageDropdown.setAdapter(
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, categories.filterNotNull())
            )
        }
        viewModel.state.observe(viewLifecycleOwner) { showState(it) }
        // Loads the plan info and categories. The Error state's retry button calls this again.
        viewModel.getNewMessageData()
    }

    private fun setupForm() = with(binding) {
        val isReply = args.messageId != null
        // A reply shows the fixed recipient and subject and hides the category dropdown and the
        // subject input.
        recipientSubjectContainer.visibility = if (isReply) View.VISIBLE else View.GONE
        newMessageDropdownLayout.visibility = if (isReply) View.GONE else View.VISIBLE
        newMessageSubjectLayout.visibility = if (isReply) View.GONE else View.VISIBLE
        if (isReply) {
            // The reply fields come from the args and are pushed into the view model, since the
            // user can't type them.
            replyRecipientEditText.setText(args.messageRecipient)
            replySubjectEditText.setText(args.messageSubjectLine)
            viewModel.setCategory(args.messageId)
            viewModel.setMessageSubject(args.messageRecipient)
            viewModel.setMessageSubjectLine(args.messageSubjectLine)
        }
        // Picking a category stores the chosen item's text as both the category and the subject.
        newMessageDropdown.setOnItemClickListener { parent, _, position, _ ->
            val category = parent.getItemAtPosition(position).toString()
            viewModel.setCategory(category)
            viewModel.setMessageSubject(category)
        }
        // Each text change overwrites the stored value, so the view model always holds the latest
        // subject line and body.
        newMessageSubjectInput.doAfterTextChanged { viewModel.setMessageSubjectLine(it.toString()) }
        messageBody.doAfterTextChanged { viewModel.setMessageBody(it.toString()) }
        attachmentTitle.setOnClickListener { pickAttachment.launch("*/*") }
        // Lays out the attachments two per row.
        attachmentsGridView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Draws any attachments the view model already holds, for example when the view is
        // recreated.
        showAttachments()
        messageDownloadAttachmentError.cancelButton.setOnClickListener {
            messageDownloadAttachmentError.root.visibility = View.GONE
        }
        // Retrying from the send error sends again with the form data already in the view model.
        messageDownloadAttachmentError.tryAgainButton.setOnClickListener { send() }
        toolbar.inflateMenu(R.menu.send_message_menu)
        // Every item of the send menu sends, and the click is reported as handled.
        toolbar.setOnMenuItemClickListener { send(); true }
    }

    private fun send() {
        // Hides any earlier send error first, so it only shows again if this attempt fails too.
        binding.messageDownloadAttachmentError.root.visibility = View.GONE
        viewModel.sendMessage(args.messageId, requireContext())
    }

    private fun showState(state: NewMessageState) = with(binding) {
        // The spinner shows while loading and while sending. The Error state swaps the form for
        // the error view, and every other state keeps the form visible.
        progressSpinner.root.visibility =
            if (state == NewMessageState.Loading || state == NewMessageState.MessageSending) View.VISIBLE else View.GONE
        newMessageErrorView.root.visibility = if (state == NewMessageState.Error) View.VISIBLE else View.GONE
        newMessageDataView.visibility = if (state == NewMessageState.Error) View.GONE else View.VISIBLE
        when (state) {
            NewMessageState.Error -> {
                newMessageErrorView.errorViewHeaderMessage.setText(R.string.something_went_wrong)
                newMessageErrorView.errorViewBodyMessage.setText(R.string.try_reloading_in_a_few_minutes)
                newMessageErrorView.errorRetryButton.setOnClickListener { viewModel.getNewMessageData() }
            }
            // A failed send keeps the form in place and shows the inline error, whose retry button
            // resends.
            NewMessageState.SendMessageError -> {
                messageDownloadAttachmentError.root.visibility = View.VISIBLE
                messageDownloadAttachmentError.messageBody.setText(R.string.message_not_sent)
            }
            // Passes the confirmation text to whichever listener is registered on "Message Key",
            // reloads the shared list, then leaves.
            NewMessageState.SendMessageSuccess -> {
                setFragmentResult("Message Key", bundleOf("new message" to getString(R.string.message_sent)))
                messagesViewModel.loadData()
                getNavController()?.navigateUp()
            }
            else -> {}
        }
    }

    /**
     * Copies the picked file into the cache directory under its display name, where sendMessage
     * looks for it, and lists it.
     */
    private fun addAttachment(uri: Uri) {
        val resolver = requireContext().contentResolver
        // Starts from the URI's last path segment, then prefers the provider's display name when
        // the query returns a non-null one.
        var name = uri.lastPathSegment ?: "attachment"
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) name = cursor.getString(0)
        }
        // Keeps only the text after the last slash and falls back to "attachment" for "", "." or
        // "..". This way the copy lands directly inside the cache directory. For example,
        // "../x/report.pdf" becomes "report.pdf".
        name = name.substringAfterLast('/').takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "attachment"
        // A later file with the same name overwrites this copy.
        val file = java.io.File(requireContext().cacheDir, name)
        // Returns before listing anything if the stream can't be opened. The size recorded below
        // is the size of the copy.
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        viewModel.attachmentList.attachments.add(
            AttachmentFile(name, file.length(), resolver.getType(uri) ?: "application/octet-stream", uri)
        )
        showAttachments()
    }

    private fun showAttachments() {
        // Builds a new adapter over the same mutable list after every change. Removal deletes by
        // position, then redraws. Tapping an attachment does nothing.
        binding.attachmentsGridView.adapter = AddAttachmentAdapter(
            viewModel.attachmentList.attachments,
            onAttachmentClick = {},
            removeAttachmentClick = { position ->
                viewModel.attachmentList.attachments.removeAt(position)
                showAttachments()
            }
        )
    }
}
