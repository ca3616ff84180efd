/*
 * Builds ChatViewModel instances that share the factory's LiveChatApi and dispatcher, for use with
 * ViewModelProvider.
 */
package com.synozo.dep.digitalengagementplatform.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.chat.LiveChatApi
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import kotlinx.coroutines.CoroutineDispatcher

/**
 * ChatViewModelFactory creates ChatViewModel instances for LiveChat
 */
@DebugOpenClass
open class ChatViewModelFactory(
    private val liveChatApi: LiveChatApi,
    val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself yields a
        // ChatViewModel. Any unrelated class throws.
        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            return ChatViewModel(liveChatApi, dispatcher) as T
        }
        throw IllegalArgumentException("ViewModel not found")
    }
}
