/*
 * Jackson-read covered person with identity, relationship code, CPW flag, policy dates and primary
 * care providers, plus a derived display name.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key showCPW maps to showCpw, a non-null Boolean unlike the other fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Member(
    @param:JsonProperty("memberId") val memberId: String?,
    @param:JsonProperty("firstName") val firstName: String?,
    @param:JsonProperty("lastName") val lastName: String?,
    @param:JsonProperty("dateOfBirth") val dateOfBirth: String?,
    @param:JsonProperty("relationshipTypeCode") val relationshipTypeCode: String?,
    @param:JsonProperty("showCPW") val showCpw: Boolean,
    @param:JsonProperty("policyEffectiveDates") val policyEffectiveDates: EffectiveDates?,
    @param:JsonProperty("primaryCareProvider") val primaryCareProvider: List<PrimaryCareProvider>?
) {
    /**
     * Computed once at construction and outside the data-class constructor, so it is not part of
     * equals. Nulls become empty and trim drops stray spaces: "Ann" with a null last name gives
     * "Ann", and two nulls give "".
     */
    val fullName: String = "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()
}
