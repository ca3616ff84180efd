/*
 * Holds one spending account's data as Jackson parses it from JSON. Each field takes the JSON key
 * named in its annotation, and "_links" maps to links. The summaries and transactions lists nest
 * further parsed models.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so extra fields from the
 * server do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SpendingAccountDetails(
    @param:JsonProperty("accountCode")
    val accountCode: String?,

    @param:JsonProperty("accountType")
    val accountType: String?,

    @param:JsonProperty("dataStatus")
    val dataStatus: String?,

    @param:JsonProperty("summaries")
    val summaries: List<SpendingAccountSummary>?,

    @param:JsonProperty("transactions")
    val transactions: List<SpendingAccountTransaction>?,

    @param:JsonProperty("vendorName")
    val vendorName: String?,

    @param:JsonProperty("vendorCode")
    val vendorCode: String?,

    @param:JsonProperty("tabTitle")
    val tabTitle: String?,

    @param:JsonProperty("currency")
    val currency: String?,

    @param:JsonProperty("_links")
    val links: NetworkLinks?
)
