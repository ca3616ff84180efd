/*
 * Holds one plan's type, account name, policy status and links. Jackson reads it from JSON, and it
 * can pass between Android components as a Parcelable.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks
import kotlinx.parcelize.Parcelize

/**
 * JSON fields not declared here are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class PlanInfo(
    @JsonProperty("planType") val planType: String?,
    @JsonProperty("accountName") val accountName: String?,
    @JsonProperty("policyStatus") val policyStatus: String?,
    @JsonProperty("_links") val links: NetworkLinks?,
) : Parcelable
