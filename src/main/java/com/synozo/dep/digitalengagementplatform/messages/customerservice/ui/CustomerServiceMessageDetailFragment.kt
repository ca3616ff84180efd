package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.PopupMenu
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.databinding.FragmentCustomerServiceMessageDetailBinding
import com.synozo.dep.digitalengagementplatform.messages.customerservice.adapters.DetailMessageAdapter
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.AttachmentRequest
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.DetailRecyclerViewItem
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.getEventTypeLabelRes
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.isNoticeEvent
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.toAttachmentRequest
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.toCollapsedMessage
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.toExpandedMessage
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModel
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.fromHtml
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter
import java.util.Locale
import javax.inject.Inject

@SuppressWarnings("TooManyFunctions")
class CustomerServiceMessageDetailFragment : DepFragment(), DetailMessageAdapter.OnSizeChangeListener {

    @Inject
    lateinit var customerServiceMessagesViewModelFactory: CustomerServiceMessagesViewModelFactory
    private lateinit var binding: FragmentCustomerServiceMessageDetailBinding

    val customerServiceMessagesViewModel: CustomerServiceMessagesViewModel by activityViewModels {
        customerServiceMessagesViewModelFactory
    }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                customerServiceMessagesViewModel.downloadAttachment(requireContext())
            }
        }
    private lateinit var detailMessageAdapter: DetailMessageAdapter
    private val detailItems = mutableListOf<DetailRecyclerViewItem>()
    private var messageSent = false
    private var messageIdToDelete = ""
    private var positionToDelete = -1

    private fun navigateBack() {
        val result = Bundle()
        setFragmentResult("Message Key", result)
        customerServiceMessagesViewModel.resetMessageDeleteState()
        getNavController()?.navigateUp()
    }

    @Suppress("LongMethod")
    @SuppressWarnings("MagicNumber")
    private fun observeAttachmentDownloadState() {
        customerServiceMessagesViewModel.attachmentDownloadState.observe(viewLifecycleOwner) { state ->
            // Hide loading spinner
            binding.progressSpinner.root.isVisible = false

            when (state) {
                is CustomerServiceMessagesViewModel.AttachmentDownloadState.Error -> {
                    val attachmentError = binding.messageDownloadAttachmentError
                    attachmentError.layout.visibility = View.VISIBLE
                    attachmentError.messageBody.text = getString(
                        R.string.label_message_center_attachment_error,
                        state.fileName
                    )
                    attachmentError.cancelButton.setOnClickListener {
                        customerServiceMessagesViewModel.resetAttachmentDownloadState()
                        attachmentError.layout.visibility = View.GONE
                    }
                    attachmentError.tryAgainButton.setOnClickListener {
                        customerServiceMessagesViewModel.downloadAttachment(requireContext())
                    }
                }

                CustomerServiceMessagesViewModel.AttachmentDownloadState.Loading -> {
                    // Show loading spinner
                    binding.progressSpinner.root.isVisible = true
                    // Hide any error messages
                    binding.messageDownloadAttachmentError.layout.visibility = View.GONE
                }

                is CustomerServiceMessagesViewModel.AttachmentDownloadState.Success -> {
                    customerServiceMessagesViewModel.resetAttachmentDownloadState()
                    val extension = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(state.fileType.lowercase(Locale.getDefault()))
                    val openIntent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(state.uri, extension)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    try {
                        startActivity(openIntent)
                    } catch (e: ActivityNotFoundException) {
                        val attachmentError = binding.messageDownloadAttachmentError
                        attachmentError.layout.visibility = View.VISIBLE
                        attachmentError.messageBody.text = getString(
                            R.string.message_center_attachment_error_no_app_to_open,
                            state.fileName
                        )
                        attachmentError.tryAgainButton.visibility = View.GONE
                        attachmentError.cancelButton.text = getString(R.string.label_dismiss)
                        attachmentError.cancelButton.setOnClickListener {
                            attachmentError.layout.visibility = View.GONE
                        }
                    }
                }

                CustomerServiceMessagesViewModel.AttachmentDownloadState.Initial -> {
                    /* No-op */
                }
            }
        }
    }

    @Suppress("LongMethod")
    private fun observeMessageDeleteState() {
        customerServiceMessagesViewModel.messageDeleteState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CustomerServiceMessagesViewModel.ViewState.Error -> {
                    val attachmentError = binding.messageDownloadAttachmentError
                    attachmentError.layout.visibility = View.VISIBLE
                    attachmentError.messageBody.text = getString(
                        R.string.message_center_delete_message_error
                    )
                    attachmentError.tryAgainButton.visibility = View.VISIBLE
                    attachmentError.cancelButton.text = getString(R.string.cancel)
                    attachmentError.cancelButton.setOnClickListener {
                        attachmentError.layout.visibility = View.GONE
                        customerServiceMessagesViewModel.resetMessageDeleteState()
                    }
                    attachmentError.tryAgainButton.setOnClickListener {
                        customerServiceMessagesViewModel.resetMessageDeleteState()
                        customerServiceMessagesViewModel.updateMessageDeleteStatus(
                            messageIdToDelete,
                            "Y"
                        )
                    }
                }

                is CustomerServiceMessagesViewModel.ViewState.Loading -> {
                    binding.messageDownloadAttachmentError.layout.visibility = View.GONE
                }

                is CustomerServiceMessagesViewModel.ViewState.Success -> {
                    // Navigate back to the messages list if the last message is deleted;
                    // otherwise, remove the deleted item from the list and notify the adapter.
                    if (detailMessageAdapter.currentList.size - 1 == positionToDelete) {
                        customerServiceMessagesViewModel.refreshMessages()
                        navigateBack()
                    } else {
                        detailItems.removeAt(positionToDelete)
                        detailMessageAdapter.notifyItemRemoved(positionToDelete)
                        customerServiceMessagesViewModel.refreshSelectedMessage()
                        showSnackbar(getString(R.string.message_deleted))
                    }
                }
            }
        }
    }

    override val onAttachmentClick: (AttachmentRequest) -> Unit
        get() = { attachmentRequest: AttachmentRequest ->
            customerServiceMessagesViewModel.attachmentRequest = attachmentRequest
            // Request permission to write to external storage if API level is below 29 (Android 9 and lower)
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                customerServiceMessagesViewModel.downloadAttachment(requireContext())
            }
        }

    @SuppressWarnings("LongMethod")
    private fun setupRecyclerView() {
        detailMessageAdapter = DetailMessageAdapter(
            this,
            DetailMessageAdapter.OptionsMenuListener { position, expandedItem ->
                showOptionsMenu(
                    position,
                    expandedItem
                )
            }
        )
        customerServiceMessagesViewModel.selectedMessage.observe(viewLifecycleOwner) { message ->
            detailItems.clear()
            message ?: return@observe
            // Show reply button if user has permission to compose and see sent messages
            // and the message's event type is customer service
            binding.replyButton.isVisible =
                customerServiceMessagesViewModel.canComposeAndSeeSentMessages &&
                message.eventType.getEventTypeLabelRes() == R.string.customer_service
            binding.replyButton.setOnClickListener {
                val direction = CustomerServiceMessageDetailFragmentDirections.openNewMessage(
                    message.msgId
                ).apply {
                    setGroupNumber(message.groupNbr.orEmpty())
                    setSubscriberNumber(message.subscriberNbr.orEmpty())
                    setMessageSubject(getString(message.eventType.getEventTypeLabelRes()))
                    setMessageRecipient(message.msgSubject ?: "Other")
                    setMessageSubjectLine(
                        if (message.msgSubjectLine.isNullOrEmpty()) "Re:" else message.msgSubjectLine
                    )
                }
                findNavController().navigate(direction)
            }
            val replySubject = message.msgSubjectLine.orEmpty()
            val memberInfo = getString(
                R.string.member_label,
                "${DashboardRepository.dashboardResponse.value?.memberName} ${DashboardRepository.dashboardResponse.value?.memberLastName}"
            )
            val groupInfo = getString(R.string.group_number_label, message.groupNbr)
            val subscriberInfo = getString(R.string.subscriber_number_label, message.subscriberNbr)
            val caseNumberInfo = message.caseNbr?.takeIf { it.isNotEmpty() }?.let {
                getString(R.string.reference_number_label, it)
            }
            val memberInfoAttachments =
                message.attachments?.map { it.toAttachmentRequest(message.msgId) } as MutableList<AttachmentRequest>?
            val memberInfoItem = DetailRecyclerViewItem.MemberInfo(
                replySubject,
                memberInfo,
                groupInfo,
                subscriberInfo,
                caseNumberInfo,
                memberInfoAttachments
            )
            message.replyChainMessages.filterNotNull().forEach { reply ->
                // add reply only if not deleted
                if (!reply.deleteFlag) {
                    val collapsedItem =
                        DateFormatter.parseDateTime(reply.createdAt).let { createdDateTime ->
                            val replyAttachments = reply.attachments?.map { it.toAttachmentRequest(reply.msgId) }
                            DetailRecyclerViewItem.CollapsedMessage(
                                reply.msgId,
                                reply.sender,
                                reply.receiver,
                                createdDateTime,
                                false,
                                reply.msgBody.fromHtml(),
                                replyAttachments,
                                messageViewFlag = reply.viewFlag,
                                canUpdateViewStatus = reply.canUpdateViewStatus
                            )
                        }
                    collapsedItem.attachments?.let {
                        memberInfoItem.attachments?.addAll(it)
                    }
                    detailItems.add(collapsedItem)
                }
            }
            detailItems.add(0, memberInfoItem)
            val originalCreatedDateTime = DateFormatter.parseDateTime(message.createdAt)
            val originalAttachments = message.attachments?.map { it.toAttachmentRequest(message.msgId) }
            detailItems.add(
                DetailRecyclerViewItem.ExpandedMessage(
                    message.msgId,
                    message.sender,
                    message.receiver,
                    originalCreatedDateTime,
                    false,
                    message.msgBody.fromHtml(),
                    originalAttachments,
                    isAdobeMessage = message.eventType.isNoticeEvent(),
                    messageViewFlag = message.viewFlag,
                    canUpdateViewStatus = message.canUpdateViewStatus
                )
            )
            detailMessageAdapter.submitList(detailItems)
            with(binding.detailRecyclerView) {
                layoutManager = LinearLayoutManager(activity)
                adapter = detailMessageAdapter
            }
        }
    }

    private fun showSnackbar(message: String?) {
        message?.let {
            Snackbar.make(binding.root, it, 5000).show()
        }
    }

    fun handleBackPressed() {
        customerServiceMessagesViewModel.resetMessageDeleteState()
        customerServiceMessagesViewModel.resetAttachmentDownloadState()
        getNavController()?.navigateUp()
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    fun showOptionsMenu(
        position: Int,
        expandedItem: DetailRecyclerViewItem.ExpandedMessage
    ) {
        val context = requireContext()
        // Get the menu button from the recycler view's child at that position
        val view = binding.detailRecyclerView[position].findViewById<View>(R.id.messageOptions) // The button
        val popupMenu = PopupMenu(context, view)
        popupMenu.inflate(R.menu.options_for_message)
        if (!expandedItem.canUpdateViewStatus) {
            popupMenu.menu.removeItem(R.id.options_mark_unread)
        }

        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem?.itemId) {
                R.id.options_delete -> {
                    positionToDelete = position
                    messageIdToDelete = expandedItem.msgId

                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.delete_message_title)
                        .setMessage(getString(R.string.your_message_permanently_deleted))
                        .setPositiveButton(getString(R.string.go_back).uppercase(Locale.ROOT)) { _, _ ->
                        }
                        .setNegativeButton(
                            getString(R.string.delete_message_confirm).uppercase(Locale.ROOT)
                        ) { _, _ ->
                            customerServiceMessagesViewModel.updateMessageDeleteStatus(
                                expandedItem.msgId,
                                "Y"
                            )
                        }
                        .show()
                    true
                }

                R.id.options_mark_unread -> {
                    customerServiceMessagesViewModel.updateMessageViewStatus(expandedItem.msgId, false)
                    expandedItem.viewFlag = false
                    onItemSizeChanged(position)
                    true
                }

                else -> false
            }
        }
        popupMenu.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("Message Key") { requestKey, bundle ->
            if (requestKey == "Message Key") {
                if (bundle.getString("new message") == getString(R.string.message_sent)) {
                    messageSent = true
                } else {
                    showSnackbar(getString(R.string.message_deleted))
                }
            }
        }
        setHasOptionsMenu(true)
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        depApplicationComponent.inject(this)
        binding = FragmentCustomerServiceMessageDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Callback for when an item in the RecyclerView changes size.
     * Toggles the item between its collapsed and expanded form and resubmits the list.
     *
     * @param position The position of the item that changed size.
     */
    override fun onItemSizeChanged(position: Int) {
        if (position <= 0) return
        val item = detailItems[position]
        if (item is DetailRecyclerViewItem.ExpandedMessage) {
            if (!item.isAdobeMessage) detailItems[position] = item.toCollapsedMessage()
        } else if (item is DetailRecyclerViewItem.CollapsedMessage) {
            if (item.canUpdateViewStatus && !item.viewFlag) {
                customerServiceMessagesViewModel.updateMessageViewStatus(item.msgId, true)
                item.viewFlag = true
            }
            detailItems[position] = item.toExpandedMessage()
        }
        detailMessageAdapter.submitList(detailItems.toList())
    }

    @SuppressWarnings("MagicNumber")
    override fun onResume() {
        super.onResume()
        if (messageSent) {
            showSnackbar(getString(R.string.message_sent))
            messageSent = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        observeMessageDeleteState()
        observeAttachmentDownloadState()
    }

    private fun setupToolbar(){
        (requireActivity() as? CustomerServiceMessagesActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }
}
