/*
 * Backs a compose-new-message screen: it loads message categories and the member's plan details,
 * holds the draft message and its attachments, and sends them as a multipart request.
 * getNewMessageData fetches categories and coverage in parallel and reports through state:
 * Loading, then Success or Error. The setters replace the immutable draft through copy.
 * sendMessage reads the current draft, collects cached attachment files, and posts MessageSending
 * followed by SendMessageSuccess or SendMessageError. Any exception that escapes either coroutine
 * is turned into Error by the shared coroutineContext.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.GenericCoverage
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.GenericPlanInfo
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.MedicalCoverage
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.PrescriptionCoverage
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.AttachmentList
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.NewMessage
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import com.synozo.dep.digitalengagementplatform.utils.postResult

import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@DebugOpenClass
class NewMessageViewModel(
    private val messagesApi: CustomerServiceMessagesApi,
    private val coverageApi: CoverageApi,
    private val linksResourceProvider: LinksResourceProvider,
    dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Stays null until loadPlanInfo finds a coverage whose plan name, group number and id number
     * are all present. postValue is used because it is written from the dispatcher's thread.
     */
    private val mutablePlanInfo = MutableLiveData<PlanInfo?>()
    val planInfo: LiveData<PlanInfo?>
        get() = mutablePlanInfo

    /**
     * Holds category labels in the order the server returns them; a label may be null.
     */
    private val mutableMessageCategories = MutableLiveData<Collection<String?>>()
    val messageCategories: LiveData<Collection<String?>>
        get() = mutableMessageCategories

    /**
     * This is exposed read-only but updated through postResult.
     */
    val state: LiveData<NewMessageState> = MutableLiveData<NewMessageState>(NewMessageState.Initial)

    /**
     * Both launches use this context, so their work runs on the given dispatcher. A network
     * exception or a failed non-null assertion becomes state Error instead of a crash, and this
     * holds even during sendMessage.
     */
    val coroutineContext: CoroutineContext = CoroutineExceptionHandler { _, _ ->
        state.postResult(NewMessageState.Error)
    } + dispatcher

    var imageUri: Uri? = null

    /**
     * Each setter replaces the draft with a copy. sendMessage sends whatever draft is current when
     * its coroutine reaches the API call.
     */
    var message = NewMessage()
    /**
     * Only entries that have a contentUri and a same-named file in the cache directory are sent,
     * as buildAttachmentParts shows.
     */
    val attachmentList = AttachmentList()

    /**
     * Determines if the plan name and plan information are not null, indicating that the plan is complete.
     *
     * @param planName The name of the plan.
     * @param planInfo The generic plan information.
     * @return `true` if the plan name, group number, and subscriber number are not null; `false` otherwise.
     */
    private fun isPlanComplete(planName: String?, planInfo: GenericPlanInfo?) =
        planName != null && planInfo?.groupNumber != null && planInfo.idNumber != null

    /**
     * Fetches the message categories in the device's language.
     *
     * @return `true` if the categories were loaded; `false` otherwise.
     */
    private suspend fun loadMessageCategories(categoriesUrl: String): Boolean {
        // Categories use the device's language code, whereas getNewMessageData always asks for
        // plan info in "en".
        val language = Locale.getDefault().language
        val response = messagesApi.getCustomerServiceMessageCategories(categoriesUrl, language)

        // Success needs both a successful HTTP status and a non-null body. On failure this posts
        // Error itself and returns false, so the caller can cancel the plan request.
        return if (response.isSuccessful && response.body() != null) {
            mutableMessageCategories.postValue(
                response.body()!!.categories.map { it.label })
            true
        } else {
            state.postResult(NewMessageState.Error)
            false
        }
    }

    /**
     * Loads plan information based on the provided coverage URL and language.
     *
     * @param coverageUrl The URL for the plan information API endpoint.
     * @param language The language code for the API request.
     */
    private suspend fun loadPlanInfo(coverageUrl: String, language: String) {
        // A failed coverage response is ignored: planInfo stays unset and no error is posted.
        val responseCoverage = coverageApi.fetchCoverage(coverageUrl, language)
        if (responseCoverage.isSuccessful && responseCoverage.body() != null) {
            var medicalCoverage: MedicalCoverage? = null
            var dentalCoverage: GenericCoverage? = null
            var prescriptionCoverage: PrescriptionCoverage? = null

            // Within one coverage entry, the when takes only the first complete kind, in the order
            // medical, dental, prescription. An entry with complete medical and dental plans
            // records only medical. Later entries overwrite earlier ones of the same kind.
            responseCoverage.body()!!.coverages?.forEach { coverage ->
                when {
                    isPlanComplete(coverage.medical?.planName, coverage.medical?.planInfo) -> {
                        medicalCoverage = coverage.medical
                    }

                    isPlanComplete(coverage.dental?.planName, coverage.dental?.planInfo) -> {
                        dentalCoverage = coverage.dental
                    }

                    isPlanComplete(coverage.prescription?.planName, coverage.prescription?.planInfo) -> {
                        prescriptionCoverage = coverage.prescription
                    }
                }
            }

            when {
                // Only one PlanInfo is posted, with medical before dental before prescription. The
                // non-null assertions rely on isPlanComplete having already checked planName,
                // groupNumber and idNumber for the chosen coverage.
                medicalCoverage != null -> {
                    with(medicalCoverage!!) {
                        mutablePlanInfo.postValue(PlanInfo(
                            planName = planName!!,
                            groupNumber = planInfo?.groupNumber!!,
                            subscriberNumber = planInfo?.idNumber!!
                        ))
                    }
                }

                dentalCoverage != null -> {
                    with(dentalCoverage!!) {
                        mutablePlanInfo.postValue(PlanInfo(
                            planName = planName!!,
                            groupNumber = planInfo?.groupNumber!!,
                            subscriberNumber = planInfo?.idNumber!!
                        ))
                    }
                }

                prescriptionCoverage != null -> {
                    with(prescriptionCoverage!!) {
                        mutablePlanInfo.postValue(PlanInfo(
                            planName = planName!!,
                            groupNumber = planInfo?.groupNumber!!,
                            subscriberNumber = planInfo?.idNumber!!
                        ))
                    }
                }
            }
        }
    }

    /**
     * Each part uses the form field "files", so several attachments arrive as repeated "files"
     * fields. A null mimeType gives a part with no content type.
     */
    private fun buildAttachmentParts(context: Context): List<MultipartBody.Part> {
        val attachmentParts = mutableListOf<MultipartBody.Part>()
        attachmentList.attachments.forEach { attachment ->
            if (attachment.contentUri != null) {
                // Matches by exact file name among the cache directory's files. If the directory
                // can't be listed or no file matches, the attachment is skipped without an error.
                val file =
                    context.cacheDir.listFiles()?.firstOrNull { it.name == attachment.fileName }
                if (file != null) {
                    val mime = attachment.mimeType?.toMediaType()
                    val requestFile = file.asRequestBody(mime)
                    attachmentParts.add(
                        MultipartBody.Part.createFormData(
                            "files",
                            file.name,
                            requestFile
                        )
                    )
                }
            }
        }

        return attachmentParts
    }

    fun getNewMessageData() {
        // A missing link becomes an empty string.
        val coverageUrl = linksResourceProvider.getLinks().coverageLink?.href.orEmpty()
        val categoriesUrl = linksResourceProvider.getLinks().categoriesLink?.href.orEmpty()

        // Only the categories URL is required. An empty coverage URL is still passed to
        // fetchCoverage.
        if (categoriesUrl.isEmpty()) {
            state.postResult(NewMessageState.Error)
            return
        }

        state.postResult(NewMessageState.Loading)

        viewModelScope.launch(coroutineContext) {
            // Both requests start at once as children of the launch, so an exception in either one
            // cancels the whole load.
            val deferredMessageCategories = async { loadMessageCategories(categoriesUrl) }
            val deferredPlanInfo = async { loadPlanInfo(coverageUrl, "en") }

            val messageCategoriesLoaded = deferredMessageCategories.await()

            if (!messageCategoriesLoaded) {
                // Plan loading is pointless without categories, so it is cancelled. Error is
                // posted again here, after loadMessageCategories has already posted it.
                deferredPlanInfo.cancel()
                state.postResult(NewMessageState.Error)
                return@launch
            }

            // Waiting for plan info keeps Success from being posted before planInfo may be set. An
            // ignored coverage failure still ends in Success.
            deferredPlanInfo.await()
            state.postResult(NewMessageState.Success)
        }
    }

    fun sendMessage(msgId: String?, context: Context) {
        viewModelScope.launch(coroutineContext) {
            state.postResult(NewMessageState.MessageSending)

            // Attachment files are looked up inside the coroutine, on the dispatcher's thread
            // rather than the caller's.
            val attachments = buildAttachmentParts(context)

            val responseResult = messagesApi.sendMessage(linksResourceProvider.getLinks().customerServiceSendMessage?.href.orEmpty(), message, attachments)
            // An HTTP success still counts as a failure when the first entry in the body's error
            // list has an error code. Only that first entry is checked.
            if (responseResult.isSuccessful) {
                val errorResponse = responseResult.body()?.errors?.firstOrNull()
                if (errorResponse?.errorCode != null) {
                    state.postResult(NewMessageState.SendMessageError)
                } else {
                    state.postResult(NewMessageState.SendMessageSuccess)
                }
            } else {
                state.postResult(NewMessageState.SendMessageError)
            }
        }
    }

    fun setMessageBody(msgBody: String) {
        message = message.copy(msgBody = msgBody)
    }

    /**
     * A null category is ignored and the previous msgId stays. A chosen category label is stored
     * in msgId.
     */
    fun setCategory(category: String?) {
        category?.let {
            message = message.copy(msgId = it)
        }
    }

    fun setMessageSubject(msgSubject: String) {
        message = message.copy(msgSubject = msgSubject)
    }

    fun setMessageSubjectLine(msgSubjectLine: String) {
        message = message.copy(msgSubjectLine = msgSubjectLine)
    }

    /**
     * subscriberNumber is taken from the plan info's idNumber.
     */
    data class PlanInfo(
        val planName: String,
        val groupNumber: String,
        val subscriberNumber: String
    )

    /**
     * Loading and sending share the same state LiveData, so a send result replaces any earlier
     * load state. Initial holds until getNewMessageData or sendMessage posts a new state.
     */
    sealed class NewMessageState {
        object Initial : NewMessageState()
        object Loading : NewMessageState()
        object Success : NewMessageState()
        object Error : NewMessageState()

        object MessageSending : NewMessageState()
        object SendMessageSuccess : NewMessageState()
        object SendMessageError : NewMessageState()
    }
}
