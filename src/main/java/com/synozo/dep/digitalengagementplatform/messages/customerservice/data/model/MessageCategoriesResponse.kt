/*
 * Jackson response holding the category list; unlike most fields here, the list is declared
 * non-nullable.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MessageCategoriesResponse(@JsonProperty("categories") val categories: List<MessageCategory>)
