/*
 * Holds the dashboard data from the back end, which Jackson maps by the JSON names given and
 * ignores any unknown fields. It is Parcelable so it can be passed between Android components, and
 * dateOfBirth is read from yyyy-MM-dd strings. Two values are derived once, when it is built: the
 * current plan and whether the account number equals a fixed default.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

// json property names from BackEnd
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class DashboardResponse(
    @JsonProperty("bva") val bva: Boolean,
    @JsonProperty("coverageHasExpired") val coverageHasExpired: Boolean,
    @JsonProperty("healthPlanStatus") val healthPlanStatus: String?,
    @JsonProperty("_links") val links: NetworkLinks?,
    @JsonProperty("memberName") val memberName: String,
    @JsonProperty("memberLastName") val memberLastName: String?,
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    @JsonProperty("dateOfBirth") val dateOfBirth: LocalDate?,
    @JsonProperty("lineOfBusiness") val lineOfBusiness: String,
    @JsonProperty("subLineOfBusiness") val subLineOfBusiness: String,
    @JsonProperty("mobileExcluded") val mobileExcluded: Boolean,
    @JsonProperty("accountNumber") val accountNumber: String,
    @JsonProperty("planState") val planState: String,
    @JsonProperty("otherPlans") val otherPlans: List<PlanInfo>?,
    @JsonProperty("mid") val mid: String,
    @JsonProperty("marketingSalesOptOutEnabled") val marketingSalesCallOptOut: Boolean?
) : Parcelable {

    /**
     * Picks the first plan whose home link equals this response's self link, and gives null when
     * otherPlans is null, empty or has no match. Because both sides can be null, a plan without
     * links matches when the response has no links. The value is left out of the parcel and is
     * worked out again from otherPlans and links when the object is rebuilt.
     */
    @IgnoredOnParcel
    val currentPlan: PlanInfo? =
        otherPlans
            ?.firstOrNull() { it.links?.getHomeLink() == links?.getSelfLink() }

    private fun defaultAccountNumber() = "238000"

    /**
     * Exact, case-sensitive string comparison, done once at construction.
     */
    val accountMatchesDefault = accountNumber == defaultAccountNumber()
}
