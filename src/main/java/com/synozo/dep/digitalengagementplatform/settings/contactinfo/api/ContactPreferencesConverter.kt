/*
 * Maps a fetched PreferredContactInfo into the app's notification-flag and contact-form models.
 * Missing nested sections become false or null rather than failing. JvmName exposes these
 * extensions to Java as PreferencesApiNewKt.
 */
@file:JvmName("PreferencesApiNewKt")

package com.synozo.dep.digitalengagementplatform.settings.contactinfo.api

import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.ContactInformationDTO
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils

/**
 * Arguments are positional, email before text for each category. A missing category gives false
 * for both of its channels.
 */
fun ContactPreferences.PreferredContactInfo.toAllPlanNotifications(): ContactPreferences.AllPlanNotifications {
    return ContactPreferences.AllPlanNotifications(
        memberFeedback?.email ?: false,
        memberFeedback?.text ?: false,
        policyDocuments?.email ?: false,
        policyDocuments?.text ?: false,
        healthAndWellBeing?.email ?: false,
        healthAndWellBeing?.text ?: false
    )
}

/**
 * Address and language values pass through as null when absent, while the opt-out and paperless
 * flags default to false.
 */
fun ContactPreferences.PreferredContactInfo.toContactInformationDTO(): ContactInformationDTO {
    return ContactInformationDTO(
        PhoneUtils.formatParenthesized(phoneNumber),
        PhoneUtils.formatParenthesized(textPhoneNumber?.number),
        email,
        language?.spokenLanguage?.toString(),
        language?.writtenLanguage?.toString(),
        memberFeedback,
        policyDocuments,
        healthAndWellBeing,
        marketingSalesCallOptOut ?: false,
        address?.street,
        address?.city,
        address?.zipCode,
        address?.state,
        showPaperlessDialog ?: false
    )
}
