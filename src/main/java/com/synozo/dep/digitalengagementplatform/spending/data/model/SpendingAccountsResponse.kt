/*
 * Top-level JSON envelope from the API; unknown fields are ignored and the account list may be
 * null.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SpendingAccountsResponse(
    @JsonProperty("spendingAccounts")
    val spendingAccounts: List<SpendingAccountDetails>?
)
