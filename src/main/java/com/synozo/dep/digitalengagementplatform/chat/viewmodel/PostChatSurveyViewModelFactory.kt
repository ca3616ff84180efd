/*
 * Builds PostChatSurveyViewModel instances from the factory's LiveChatApi and dispatcher, for use
 * with ViewModelProvider.
 */
package com.synozo.dep.digitalengagementplatform.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.chat.LiveChatApi
import kotlinx.coroutines.CoroutineDispatcher

class PostChatSurveyViewModelFactory(
    private val liveChatApi: LiveChatApi,
    private val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for this class or any supertype get a new PostChatSurveyViewModel. Any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(PostChatSurveyViewModel::class.java)) {
            return PostChatSurveyViewModel(liveChatApi, dispatcher) as T
        }
        throw IllegalArgumentException("ViewModel not found")
    }
}
