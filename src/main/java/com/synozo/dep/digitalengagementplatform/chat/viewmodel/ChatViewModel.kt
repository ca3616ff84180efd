/*
 * Fetches live chat configuration and survey data through LiveChatApi, publishes the results to
 * the UI as LiveData, and posts chat log events using the loaded configuration. Each request runs
 * in viewModelScope on the injected dispatcher, with its own exception handler that decides what a
 * failed request leaves behind. sendLogEvent and isConfigAllBlank read the current configuration
 * value, so they only act once getLiveChatConfig has delivered one. A 404 whose body reports an
 * unsupported language goes to languageError instead of the configuration stream.
 */
package com.synozo.dep.digitalengagementplatform.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.module.kotlin.readValue
import com.synozo.dep.digitalengagementplatform.chat.LiveChatApi
import com.synozo.dep.digitalengagementplatform.chat.model.ErrorType
import com.synozo.dep.digitalengagementplatform.chat.model.Event
import com.synozo.dep.digitalengagementplatform.chat.model.LanguageErrorResponse
import com.synozo.dep.digitalengagementplatform.chat.model.LiveChatConfigurationResponse
import com.synozo.dep.digitalengagementplatform.chat.model.LogEventRequest
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils
import com.salesforce.android.chat.core.model.ChatSessionInfo
import com.salesforce.android.chat.core.model.ChatSessionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

/**
*  ChatViewModel is responsible for notifying the UI Layer of Livechat changes and requesting data from the LiveChat API
*  @property liveChatApi var which uses the interface to communicate data
*/
@DebugOpenClass
@Suppress("TooGenericExceptionCaught")
open class ChatViewModel constructor(
    private val liveChatApi: LiveChatApi,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    var sessionInfo: ChatSessionInfo? = null
    var previousChatSessionState: ChatSessionState = ChatSessionState.Ready
    private var isLogEventInProgress = false

    enum class LanguageCode(val language: String) {
        ENGLISH("en"),
        SPANISH("es")
    }

    companion object ErrorCode {
        private const val LOG_EVENT_KEY = "logEvent"
        private const val EVENT_TYPE = "Chat"
    }

    private val _liveChatConfigMutable = MutableLiveData<LiveChatConfigurationResponse?>()
    /**
     * Exposes the same MutableLiveData object as the private field, so a value set from outside is
     * also what isConfigAllBlank and sendLogEvent read.
     */
    val liveChatConfigData: MutableLiveData<LiveChatConfigurationResponse?> = _liveChatConfigMutable

    private val _liveChatSurveyMutable = MutableLiveData<Any?>()
    val liveChatSurveyData: MutableLiveData<Any?> = _liveChatSurveyMutable

    private val _languageErrorMutable = MutableLiveData<LanguageErrorResponse?>()
    val languageError: LiveData<LanguageErrorResponse?> = _languageErrorMutable

    // A failed configuration or survey request clears its own data; a failed log event changes
    // neither
    private val viewModelContext = CoroutineExceptionHandler { _, _ ->
        _liveChatConfigMutable.postValue(null)
    } + dispatcher
    private val surveyContext = CoroutineExceptionHandler { _, _ -> _liveChatSurveyMutable.postValue(null) } + dispatcher
    private val logEventContext = CoroutineExceptionHandler { _, _ -> } + dispatcher

    /**
     * A null or empty buttonId clears the configuration at once with setValue, so this must be
     * called on the main thread. Results from the coroutine use postValue because the dispatcher
     * may be a background thread.
     */
    fun getLiveChatConfig(buttonId: String?, languageCode: String) {
        if (buttonId.isNullOrEmpty()) {
            _liveChatConfigMutable.value = null
            return
        }

        viewModelScope.launch(viewModelContext) {
            val response = liveChatApi.getLiveChatConfig(
                languageCode,
                buttonId
            )

            if (response.isSuccessful()) {
                _liveChatConfigMutable.postValue(response.body())
            } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                val responseBody = response.errorBody()?.string()

                if (responseBody != null) {
                    if (responseBody.isBlank()) {
                        _liveChatConfigMutable.postValue(null)
                        return@launch
                    }

                    val errorResponse =
                        ObjectMapperUtils.getJacksonObjectMapper().readValue<LanguageErrorResponse>(responseBody)

                    // For an unsupported language only languageError is posted, and the previous
                    // configuration value is left in place rather than cleared.
                    if (errorResponse.type == ErrorType.UNSUPPORTED_LANGUAGE) {
                        _languageErrorMutable.postValue(errorResponse)
                    } else {
                        _liveChatConfigMutable.postValue(null)
                    }
                } else {
                    _liveChatConfigMutable.postValue(null)
                }
            } else {
                _liveChatConfigMutable.postValue(null)
            }
        }
    }

    /**
     * Behaves like getLiveChatConfig: a null or empty chatId clears the survey synchronously, and
     * any non-success response or thrown exception posts null.
     */
    fun getLiveChatSurvey(chatId: String?) {
        if (chatId.isNullOrEmpty()) {
            _liveChatSurveyMutable.value = null
            return
        }

        viewModelScope.launch(surveyContext) {
            val response = liveChatApi.getLiveChatSurvey(
                chatId
            )

            if (response.isSuccessful()) {
                _liveChatSurveyMutable.postValue(response.body())
            } else {
                _liveChatSurveyMutable.postValue(null)
            }
        }
    }

    /**
     * Returns true only when a configuration is loaded and its isComplete() is true. It returns
     * false when no configuration has arrived yet.
     */
    fun isConfigAllBlank(): Boolean =
        liveChatConfigData.value?.isComplete() ?: false

    /**
     * Does nothing unless the loaded configuration has a "logEvent" link with an href and a
     * templateId. A call made while another post is pending is dropped, not queued, and post
     * failures are swallowed by logEventContext.
     */
    fun sendLogEvent(eventSubType: String) {
        liveChatConfigData.value?.let { liveChatConfigurationResponse: LiveChatConfigurationResponse ->
            liveChatConfigurationResponse.links?.links?.get(LOG_EVENT_KEY)?.let {
                it.href?.let { href ->
                    viewModelScope.launch(logEventContext) {
                        liveChatConfigurationResponse.templateId?.let {
                            // The flag is cleared once the post finishes or fails, so only one
                            // log event is posted at a time.
                            if (!isLogEventInProgress) {
                                isLogEventInProgress = true
                                try {
                                    liveChatApi.postLogEvent(
                                        href,
                                        LogEventRequest(
                                            it,
                                            listOf(createEvent(eventSubType))
                                        )
                                    )
                                } finally {
                                    isLogEventInProgress = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every event built here has the type "Chat", with the caller's subtype.
     */
    private fun createEvent(eventSubType: String) =
        Event(EVENT_TYPE, eventSubType)
}
