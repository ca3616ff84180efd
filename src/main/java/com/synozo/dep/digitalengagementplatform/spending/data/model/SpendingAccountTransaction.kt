package com.synozo.dep.digitalengagementplatform.spending.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing a single transaction in a spending account.
 * This data class maps directly to the JSON structure from the API.
 *
 * @property description Description of the transaction
 * @property activityDate Activity date of the transaction
 * @property type Transaction type
 * @property amount Transaction amount as a numeric value
 * @property date Date of the transaction
 * @property credit Boolean indicating whether this is a credit (true) or debit (false) transaction
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SpendingAccountTransaction(
    @JsonProperty("description")
    val description: String?,
    @JsonProperty("activityDate")
    val activityDate: String?,
    @JsonProperty("type")
    val type: String?,
    @JsonProperty("amount")
    val amount: Double,
    @JsonProperty("date")
    val date: String?,
    @JsonProperty("credit")
    val credit: Boolean
)
