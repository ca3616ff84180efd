/*
 * Holds a member's contact details, preferences for three plan-notification categories, six lists
 * of demographic codes and a marketing call opt-out as a mutable data class, with equality,
 * hashing and copy generated from all constructor properties.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences.PreferredContactInfo.PlanNotifications

/**
 * Jackson omits null properties, so the opt-out, defaulting to false rather than null, is written
 * unless set to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ContactInformation(

    val phoneNumber: String? = null,
    val textPhoneNumber: String? = null,
    val email: String? = null,
    val spokenLanguage: String? = null,
    val writtenLanguage: String? = null,

    var memberFeedback: PlanNotifications? = null,
    var policyDocuments: PlanNotifications? = null,
    var healthAndWellBeing: PlanNotifications? = null,

    var ethnic: List<DemographicCode>? = null,
    var races: List<DemographicCode>? = null,
    var genderAtBirth: List<DemographicCode>? = null,
    var genderidentity: List<DemographicCode>? = null,
    var sexualOrientation: List<DemographicCode>? = null,
    var preferredPronouns: List<DemographicCode>? = null,
    var marketingSalesCallOptOut: Boolean? = false
)
