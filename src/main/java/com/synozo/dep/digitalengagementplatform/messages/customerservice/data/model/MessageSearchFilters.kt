/*
 * The kinds of filter a search query can carry: unread, attachments or custom.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

enum class MessageSearchFilters { UNREAD, ATTACHMENTS, CUSTOM }
