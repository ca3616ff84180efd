/*
 * Pairs a filter kind with search input text, which defaults to an empty string.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

data class SearchQuery(val filterType: MessageSearchFilters, val searchInput: CharSequence = "")
