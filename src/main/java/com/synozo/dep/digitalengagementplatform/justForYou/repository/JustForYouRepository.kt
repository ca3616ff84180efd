/*
 * Keeps the latest engagement opportunity list in one process-wide object that callers replace or
 * clear.
 */
package com.synozo.dep.digitalengagementplatform.justForYou.repository

import com.synozo.dep.digitalengagementplatform.justForYou.data.model.EngagementOpportunity

object JustForYouRepository {
    var messages: List<EngagementOpportunity> = listOf()
        /**
         * Only this object can reassign the list, so outside code must go through updateMessages
         * or clearMessages.
         */
        private set

    fun hasMessages(): Boolean {
        return messages.isNotEmpty()
    }

    fun clearMessages() {
        messages = listOf()
    }

    fun updateMessages(messages: List<EngagementOpportunity>) {
        this.messages = messages
    }
}
