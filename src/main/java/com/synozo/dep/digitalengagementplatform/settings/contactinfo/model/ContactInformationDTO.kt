/*
 * Carries contact details, three plan-notification preferences, a marketing call opt-out, address
 * parts and a paperless-dialog flag as a plain class with hand-written value semantics. equals,
 * hashCode and toString all read the same fourteen constructor properties, so adding a property
 * means updating all three; the derived hasAddress takes no part in any of them.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.model

import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences.PreferredContactInfo.PlanNotifications

class ContactInformationDTO(
    val phoneNumber: String?,
    val textPhoneNumber: String?,
    val email: String?,
    val spokenLanguage: String?,
    val writtenLanguage: String?,
    var memberFeedback: PlanNotifications?,
    var policyDocuments: PlanNotifications?,
    var healthAndWellBeing: PlanNotifications?,
    val marketingSalesCallOptOut: Boolean?,
    var street: String?,
    var city: String?,
    var zipCode: String?,
    var state: String?,
    val showPaperlessDialog: Boolean
) {

// Computed once at construction from the address parts
val hasAddress = !city.isNullOrEmpty() || !state.isNullOrEmpty() || !zipCode.isNullOrEmpty() || !street.isNullOrEmpty()

/**
 * Two instances are equal when each constructor property matches; the var properties can be
 * reassigned, so two objects equal now may differ later, and their hash changes with them.
 */
override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContactInformationDTO) return false

    if (phoneNumber != other.phoneNumber) return false
    if (textPhoneNumber != other.textPhoneNumber) return false
    if (email != other.email) return false
    if (spokenLanguage != other.spokenLanguage) return false
    if (writtenLanguage != other.writtenLanguage) return false
    if (memberFeedback != other.memberFeedback) return false
    if (policyDocuments != other.policyDocuments) return false
    if (healthAndWellBeing != other.healthAndWellBeing) return false
    // A null opt-out and false are different values here, so they make the objects unequal.
    if (marketingSalesCallOptOut != other.marketingSalesCallOptOut) return false
    if (street != other.street) return false
    if (city != other.city) return false
    if (zipCode != other.zipCode) return false
    if (state != other.state) return false
    if (showPaperlessDialog != other.showPaperlessDialog) return false

    return true
}

/**
 * Folds each property into result by multiplying by 31 and adding its hash, with null counting as
 * 0 and the flag as 1 or 0; for example, all nulls with showPaperlessDialog true give 31 * 0 + 1 =
 * 1.
 */
override fun hashCode(): Int {
    var result = phoneNumber?.hashCode() ?: 0
    result = 31 * result + (textPhoneNumber?.hashCode() ?: 0)
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + (spokenLanguage?.hashCode() ?: 0)
    result = 31 * result + (writtenLanguage?.hashCode() ?: 0)
    result = 31 * result + (memberFeedback?.hashCode() ?: 0)
    result = 31 * result + (policyDocuments?.hashCode() ?: 0)
    result = 31 * result + (healthAndWellBeing?.hashCode() ?: 0)
    result = 31 * result + (marketingSalesCallOptOut?.hashCode() ?: 0)
    result = 31 * result + (street?.hashCode() ?: 0)
    result = 31 * result + (city?.hashCode() ?: 0)
    result = 31 * result + (zipCode?.hashCode() ?: 0)
    result = 31 * result + (state?.hashCode() ?: 0)
    result = 31 * result + (if (showPaperlessDialog) 1 else 0)
    return result
}

/**
 * Nulls are written as the text null, and hasAddress is left out.
 */
override fun toString(): String {
    return "ContactInformationDTO(phoneNumber=" + phoneNumber + ", textPhoneNumber=" + textPhoneNumber +
        ", email=" + email + ", spokenLanguage=" + spokenLanguage + ", writtenLanguage=" + writtenLanguage +
        ", memberFeedback=" + memberFeedback + ", policyDocuments=" + policyDocuments +
        ", healthAndWellBeing=" + healthAndWellBeing + ", marketingSalesCallOptOut=" + marketingSalesCallOptOut +
        ", street=" + street + ", city=" + city + ", zipCode=" + zipCode + ", state=" + state +
        ", showPaperlessDialog=" + showPaperlessDialog + ")"
}
}
