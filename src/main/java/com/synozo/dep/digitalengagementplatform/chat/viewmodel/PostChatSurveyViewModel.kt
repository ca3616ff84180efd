/*
 * Loads the post-chat survey from a URL built by inserting the session id into a template, and
 * publishes the result as Success or Error through liveChatPostSurveyData. setSurveyParams must
 * run before getPostChatSurvey, otherwise the template is null and Error is set immediately.
 * PostChatSurveyViewModelFactory creates it with its API and dispatcher.
 */
package com.synozo.dep.digitalengagementplatform.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.chat.LiveChatApi
import com.synozo.dep.digitalengagementplatform.chat.model.LivePostChatSurveyResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.io.IOException

class PostChatSurveyViewModel(
    private val liveChatApi: LiveChatApi,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    sealed class PostSurveyResponse {
        /**
         * Success can carry a null body when the server answers successfully without content.
         */
        data class Success(val response: LivePostChatSurveyResponse?) : PostSurveyResponse()
        object Error : PostSurveyResponse()
    }

    private val _postSurveyResponseMutable = MutableLiveData<PostSurveyResponse?>()
    val liveChatPostSurveyData = _postSurveyResponseMutable

    private var sessionId: String? = null
    private var surveyUrlTemplate: String? = null

    fun getPostChatSurvey() {
        // For example, the template "a/{chatId}/b" with sessionId "abc" gives "a/abc/b". A null
        // sessionId inserts an empty string instead.
        val url = surveyUrlTemplate?.replace("{chatId}", sessionId ?: "")
        if (url.isNullOrEmpty()) {
            _postSurveyResponseMutable.value = PostSurveyResponse.Error
        } else {
            viewModelScope.launch(dispatcher) {
                // Only an IOException from the request becomes Error here. Other exceptions are
                // not caught in this coroutine.
                val response = try {
                    liveChatApi.getLivePostChatSurvey(
                        url
                    )
                } catch (e: IOException) {
                    _postSurveyResponseMutable.postValue(PostSurveyResponse.Error)
                    return@launch
                }

                if (response.isSuccessful()) {
                    _postSurveyResponseMutable.postValue(
                        PostSurveyResponse.Success(response.body()))
                } else {
                    _postSurveyResponseMutable.postValue(PostSurveyResponse.Error)
                }
            }
        }
    }

    fun setSurveyParams(sessionId: String, surveyUrlTemplate: String?) {
        this.sessionId = sessionId
        this.surveyUrlTemplate = surveyUrlTemplate
    }
}
