/*
 * Loads customer service messages from a URL held by the links provider, stores them in one shared
 * list, and exposes that list, filtered by a shared search query, as an inbox list and a sent
 * list. loadData must populate that list before selectMessage, updateMessageViewStatus,
 * updateMessageDeleteStatus or downloadAttachment can find anything, because each looks messages
 * up in it by msgId. Viewed and deleted flags are changed in place on items in the list and then
 * sent to the update endpoint. Because the LiveData keeps the same list object, these in-place
 * flag changes do not notify observers by themselves. Attachment downloads read attachmentRequest,
 * which must be set first, and write the response into the public Downloads folder through
 * MediaStore on Android Q and above or through a plain file below Q.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.AttachmentRequest
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.CustomerServiceMessage
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.EventType
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.MessageSearchFilters
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.SearchQuery
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.UpdateMessageRequest
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.isNoticeEvent
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi
import com.synozo.dep.digitalengagementplatform.messages.customerservice.utils.filterMessages
import com.synozo.dep.digitalengagementplatform.network.Link
import com.synozo.dep.digitalengagementplatform.network.LinkObject
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import com.synozo.dep.digitalengagementplatform.utils.refresh
import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * The dispatcher is used only inside coroutineContext; every coroutine here is launched with that
 * context.
 */
@DebugOpenClass
class CustomerServiceMessagesViewModel(
    private val customerServiceMessagesApi: CustomerServiceMessagesApi,
    dispatcher: CoroutineDispatcher,
    private val linksResourceProvider: LinksResourceProvider,
    private val base64Utils: Base64Utils
) : ViewModel() {

    /**
     * Any uncaught exception in a coroutine launched with this context posts Error to the main
     * view state, including failures during delete and download, which then do not reach
     * messageDeleteState or attachmentDownloadState. The lambda names mutableViewState before that
     * property is declared, but it runs only when an exception occurs, which is after
     * construction.
     */
    val coroutineContext: CoroutineContext = CoroutineExceptionHandler { _, _ ->
        mutableViewState.postValue(ViewState.Error)
    } + dispatcher

    /**
     * Starts as Loading, so the first loadData call does not post Loading again.
     */
    private val mutableViewState = MutableLiveData<ViewState>(ViewState.Loading)
    val viewState: LiveData<ViewState> = mutableViewState

    private val mutableQuery = MutableLiveData<SearchQuery?>()
    val query: LiveData<SearchQuery?> = mutableQuery

    private val mutableMessages = MutableLiveData<List<CustomerServiceMessage>?>()
    val messages: LiveData<List<CustomerServiceMessage>?> = mutableMessages
    private val mutableSelectedMessage = MutableLiveData<CustomerServiceMessage>()
    /**
     * The mapping runs when a message is selected and reads the message list as it is at that
     * moment; a later change to the list does not run it again.
     */
    val selectedMessage: LiveData<CustomerServiceMessage?> = mutableSelectedMessage.map {
        it.resolveReplyChain(mutableMessages.value)
    }

    var currentMessageTabSelected: Int = 0

    /**
     * Moves from Initial to Loading and then to Success or Error for each download, and goes back
     * to Initial through resetAttachmentDownloadState.
     */
    val attachmentDownloadState = MutableLiveData<AttachmentDownloadState>(AttachmentDownloadState.Initial)
    /**
     * Recomputed when either source emits, and each source reads the other's current value: new
     * messages are filtered with the current query, and a new query is applied to the current
     * messages. If the message list is null, the result is null.
     */
    val inboxMessages: LiveData<List<CustomerServiceMessage>?> = MediatorLiveData<List<CustomerServiceMessage>?>().apply {
        addSource(mutableMessages) {
            value = it?.filterMessages("OUT", mutableQuery.value)
        }
        addSource(mutableQuery) { searchQuery ->
            value = mutableMessages.value?.filterMessages("OUT", searchQuery)
        }
    }
    /**
     * Works the same way as inboxMessages but with the "IN" direction, so the two lists split one
     * source list between them.
     */
    val sentMessages: LiveData<List<CustomerServiceMessage>?> = MediatorLiveData<List<CustomerServiceMessage>?>().apply {
        addSource(mutableMessages) {
            value = it?.filterMessages("IN", mutableQuery.value)
        }
        addSource(mutableQuery) { searchQuery ->
            value = mutableMessages.value?.filterMessages("IN", searchQuery)
        }
    }

    /**
     * Kept apart from viewState so that a delete result does not replace the screen's load state;
     * it must be reset to Loading before the next delete can be observed as new.
     */
    val messageDeleteState = MutableLiveData<ViewState>(ViewState.Loading)
    /**
     * Supplies msgId and docId for the lookups in downloadAttachment and is the request body sent
     * for the download.
     */
    var attachmentRequest: AttachmentRequest? = null

    var isDataLoaded = false
    /**
     * Overwritten on every successful fetch with the response's isSecureMessagingOnly value.
     */
    var canComposeAndSeeSentMessages = false

    /**
     * If the receive-messages link is missing, Error is posted and no request is made.
     */
    fun loadData() {
        linksResourceProvider.getLinks().customerServiceReceiveMessage?.href?.let { url ->
            if (mutableViewState.value !is ViewState.Loading) {
                mutableViewState.postValue(ViewState.Loading)
            }
            viewModelScope.launch(coroutineContext) {
                val result = customerServiceMessagesApi.fetchCustomerServiceMessages(url, hashMapOf())
                // On success, the categories link from the response is registered under
                // "categoriesUrl"; an absent href becomes an empty link.
                if (result.isSuccessful && result.body() != null) {
                    result.body()?.also {
                        canComposeAndSeeSentMessages = it.isSecureMessagingOnly()
                        val customerServiceCategoriesLink = Link(it._links?.categories?.href.orEmpty())
                        linksResourceProvider.addLinks(setOf(
                            LinkObject(
                                "categoriesUrl",
                                customerServiceCategoriesLink,
                                ""
                            )
                        ))
                    }
                                ?.messages
                                ?.map {
                                    // Each message body goes through the base64 encoder, and a
                                    // null encoding becomes an empty string.
                                    it.toMessage { body -> base64Utils.encode(body).orEmpty() }
                                }
                                .also {
                                    // This also runs when the body has no messages list, so null
                                    // is posted as the list and the state is still Success.
                                    mutableMessages.postValue(it)
                                    mutableViewState.postValue(ViewState.Success)
                                }
                } else {
                    // A failed fetch keeps any list already loaded: for example, with 5 cached
                    // messages the state becomes Success, and with none it becomes Error.
                    if (mutableMessages.value.isNullOrEmpty()) {
                        mutableViewState.postValue(ViewState.Error)
                    } else {
                        mutableViewState.postValue(ViewState.Success)
                    }
                }
            }
        } ?: mutableViewState.postValue(ViewState.Error)
    }

    /**
     * postValue delivers the selection asynchronously. A message that is not viewed and whose
     * isEventKnown is false is also marked viewed on the server.
     */
    fun selectMessage(message: CustomerServiceMessage) {
        mutableSelectedMessage.postValue(message)
        if (!message.viewFlag && !message.isEventKnown) {
            updateMessageViewStatus(message.msgId, true)
        }
    }

    fun searchMessages(searchInput: CharSequence) {
        mutableQuery.value = SearchQuery(MessageSearchFilters.CUSTOM, searchInput)
    }

    fun hasSearchQuery() = mutableQuery.value != null

    fun clearSearchQuery() {
        mutableQuery.value = null
    }

    fun refreshMessages() {
        mutableMessages.refresh()
    }

    fun refreshSelectedMessage() {
        mutableSelectedMessage.refresh()
    }

    /**
     * An id that is not in the loaded list does nothing and posts no state.
     */
    fun updateMessageDeleteStatus(messageId: String, msgStatus: String) {
        val message = mutableMessages.value?.find { it.msgId == messageId }
        if (message != null) {
            val isNoticeMessage = message.eventType.isNoticeEvent()
            // Notice events send msgStatus as isAccepted and other messages send it as isDeleted;
            // a null event type is sent as EventType.NONE.
            val request = when {
                isNoticeMessage -> {
                    UpdateMessageRequest(
                        msgId = message.msgId,
                        propositionId = message.propositionId,
                        isAccepted = msgStatus,
                        eventType = message.eventType ?: EventType.NONE
                    )
                }
                else -> {
                    UpdateMessageRequest(
                        msgId = message.msgId,
                        propositionId = message.propositionId,
                        isDeleted = msgStatus,
                        eventType = message.eventType ?: EventType.NONE
                    )
                }
            }
            viewModelScope.launch(coroutineContext) {
                // If the update link is missing, the request goes to an empty URL.
                val url = linksResourceProvider.getLinks().customerServiceUpdateMessage?.href.orEmpty()
                val result = customerServiceMessagesApi.updateCustomerServiceMessage(url, request)
                if (result.isSuccessful) {
                    // Success requires no errors in the body; a null body also counts as success
                    // because isNullOrEmpty is true for null. In both branches the local
                    // deleteFlag is set to true.
                    if (result.body()?.errors.isNullOrEmpty()) {
                        message.deleteFlag = true
                        messageDeleteState.postValue(ViewState.Success)
                    } else {
                        messageDeleteState.postValue(ViewState.Error)
                    }
                } else {
                    messageDeleteState.postValue(ViewState.Error)
                }
            }
        }
    }

    fun resetMessageDeleteState() {
        messageDeleteState.postValue(ViewState.Loading)
    }

    /**
     * The local flag is changed before the request is sent and is not rolled back; the response is
     * ignored. The request is sent even when the flag already matched msgStatus, with true sent as
     * "Y" and false as "N".
     */
    fun updateMessageViewStatus(messageId: String, msgStatus: Boolean) {
        mutableMessages.value?.find { it.msgId == messageId }?.let { matchedMessage ->
            val status = if (msgStatus) "Y" else "N"
            // update the local view flag before sending the request
            if (matchedMessage.viewFlag != msgStatus) {
                matchedMessage.viewFlag = msgStatus
            }
            viewModelScope.launch(coroutineContext) {
                val body = UpdateMessageRequest(
                    msgId = matchedMessage.msgId,
                    propositionId = matchedMessage.propositionId,
                    isViewed = status,
                    eventType = matchedMessage.eventType ?: EventType.NONE
                )
                val url = linksResourceProvider.getLinks().customerServiceUpdateMessage?.href.orEmpty()
                customerServiceMessagesApi.updateCustomerServiceMessage(url, body)
            }
        }
    }

    fun downloadAttachment(context: Context) {
        viewModelScope.launch(coroutineContext) {
            // The docType of the requested attachment, found through the message and then the
            // attachment docId, becomes the fileType used for the MIME lookup and the Success
            // state.
            val docType = mutableMessages.value?.find { it.msgId == attachmentRequest?.msgId }
                            ?.attachments?.find { it.docId == attachmentRequest?.docId }?.docType
            // Returns without posting any state when the message or its retrieve-attachments link
            // cannot be found, including when attachmentRequest is null.
            val url = mutableMessages.value?.find { it.msgId == attachmentRequest?.msgId }?._links?.retrieveAttachments?.href ?: return@launch
            attachmentRequest?.let { request ->
                attachmentDownloadState.postValue(AttachmentDownloadState.Loading)
                // The response body of this call is the file content that gets saved.
                val result = customerServiceMessagesApi.uploadAttachment(url, request)
                if (result.isSuccessful) {
                    saveDownloadedFile(context, request.fileName, docType.toString(), result.body())
                } else {
                    attachmentDownloadState.postValue(AttachmentDownloadState.Error(fileName = request.fileName))
                }
            }
        }
    }

    fun resetAttachmentDownloadState() {
        attachmentDownloadState.postValue(AttachmentDownloadState.Initial)
        attachmentRequest = null
    }

    fun filterUnread() {
        mutableQuery.value = SearchQuery(MessageSearchFilters.UNREAD)
    }

    fun filterAttachments() {
        mutableQuery.value = SearchQuery(MessageSearchFilters.ATTACHMENTS)
    }

    @Suppress("ComplexMethod")
    private fun saveDownloadedFile(context: Context, fileName: String, fileType: String, body: ResponseBody?) {
        when {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) -> {
                saveFileToMediaStore(context, fileName, body, fileType)
            }
            else -> {
                saveFileLegacy(context, fileName, body, fileType)
            }
        }
    }

    private fun saveFileToMediaStore(context: Context, fileName: String, body: ResponseBody?, fileType: String) {
        // fileType is treated as a file extension and lowercased before the MIME lookup, for
        // example "PDF" becomes "pdf".
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType.lowercase(Locale.getDefault()))
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        // The insert creates the Downloads entry before any bytes are written; a null body posts
        // Error and leaves that entry empty.
        context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)?.also { uri ->
            body?.also { responseBody ->
                responseBody.byteStream().use { inputStream ->
                    context.contentResolver.openOutputStream(uri).use { outputStream ->
                        outputStream?.let {
                            copyStream(inputStream, it, responseBody.contentLength())
                        }
                    }
                }
                attachmentDownloadState.postValue(AttachmentDownloadState.Success(uri, fileType, fileName))
            } ?: attachmentDownloadState.postValue(AttachmentDownloadState.Error(fileName))
        }
    }

    private fun saveFileLegacy(context: Context, fileName: String, body: ResponseBody?, fileType: String) {
        // mkdir creates only the last directory in the path, not any missing parents.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath)
        if (!dir.exists()) {
            dir.mkdir()
        }
        // fileName is used as given, and FileOutputStream replaces any existing file with the same
        // name.
        val file = File(dir, fileName)
        if (body == null) {
            attachmentDownloadState.postValue(AttachmentDownloadState.Error(fileName))
            return
        }
        body.byteStream().use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                copyStream(inputStream, outputStream, body.contentLength())
            }
        }

        // The authority string must match a FileProvider declared in the app manifest, and the
        // file's directory must be covered by that provider's paths; otherwise getUriForFile
        // throws, and the context handler posts ViewState.Error.
        val fileUri = FileProvider.getUriForFile(context, "com.synozo.android.providerfinderil.provider", file)

        attachmentDownloadState.postValue(AttachmentDownloadState.Success(fileUri, fileType, fileName))
    }

    /**
     * Copies in 102400-byte chunks until read returns -1, then flushes and closes both streams
     * itself, even though the callers' use blocks close them again afterwards.
     */
    private fun copyStream(inputStream: InputStream, outputStream: OutputStream, fileSize: Long) {
        val data = ByteArray(102400)
        var total = 0
        var count: Int = inputStream.read(data)

        while (count >= 0) {
            outputStream.write(data, 0, count)
            total += count
            count = inputStream.read(data)
            val progress = (total * 100) / fileSize
        }
        outputStream.flush()
        outputStream.close()
        inputStream.close()
    }

    /**
     * The screen-level load state, also reused for the outcome of a delete in messageDeleteState.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        object Success : ViewState()
    }

    sealed class AttachmentDownloadState {
        object Initial : AttachmentDownloadState()
        object Loading : AttachmentDownloadState()
        /**
         * Carries the content URI of the saved file, either a MediaStore URI or a FileProvider
         * URI, together with its type and name.
         */
        data class Success(val uri: Uri, val fileType: String, val fileName: String) : AttachmentDownloadState()
        data class Error(val fileName: String) : AttachmentDownloadState()
    }
}
