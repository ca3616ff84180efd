/*
 * Maps a contact-preferences JSON payload onto nested data classes whose fields are all nullable.
 * Every annotated class ignores unknown properties, so extra fields in the payload are dropped
 * instead of failing deserialization. PreferredContactInfo holds contact channels, per-topic
 * email/text notification choices, language, demographic detail lists and flags. Its with* methods
 * never mutate: each returns a `copy` with only the targeted fields rebuilt, merging partial
 * updates into the current values. AllPlanNotifications is a separate, non-nullable flat form of
 * six email/text flags that no code in this file builds or reads.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * `preferredContactInfo` is null when the key is missing, so callers must null-check before using
 * any nested preference.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ContactPreferences(

    @JsonProperty("preferredContactInfo")
    val preferredContactInfo: PreferredContactInfo?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class AddressPreferences(
        @JsonProperty("city")
        val city: String?,

        @JsonProperty("state")
        val state: String?,

        @JsonProperty("street")
        val street: String?,

        @JsonProperty("zipCode")
        val zipCode: String?
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PreferredContactInfo(
        @JsonProperty("email")
        val email: String?,

        @JsonProperty("phoneNumber")
        val phoneNumber: String?,

        @JsonProperty("textPhoneNumber")
       val textPhoneNumber: TextPhoneNumber?,

        @JsonProperty("address")
        val address: AddressPreferences?,

        @JsonProperty("memberFeedback")
        val memberFeedback: PlanNotifications?,

        @JsonProperty("policyDocuments")
        val policyDocuments: PlanNotifications?,

        @JsonProperty("healthAndWellBeing")
        val healthAndWellBeing: PlanNotifications?,

        @JsonProperty("billingAndPayment")
        val billingAndPayment: PlanNotifications?,

        @JsonProperty("marketingSalesCallOptOut")
        val marketingSalesCallOptOut: Boolean?,

        @JsonProperty("language")
        val language: Language?,

        @JsonProperty("raceDetails")
        val raceDetails: List<RaceDetailDTO>?,

        @JsonProperty("ethnicDetails")
        val ethnicDetails: List<EthnicDetailDTO>?,

        @JsonProperty("genderAtBirthDetails")
        val genderAtBirthDetails: List<GenderAtBirthDetailDTO>?,

        @JsonProperty("genderIdentityDetails")
        val genderIdentityDetails: List<GenderIdentityDetailDTO>?,

        @JsonProperty("sexualOrientDetails")
        val sexualOrientDetails: List<SexualOrientDetailDTO>?,

        @JsonProperty("preferredPronounsDetails")
        val preferredPronounsDetails: List<PreferredPronounsDetailDTO>?,

        @JsonProperty("showPaperlessDialog")
        val showPaperlessDialog: Boolean?
    ) {

        // Merges a partial language update: each non-null argument replaces its side and each null
        // argument keeps the current side. For example, current (ENGLISH, SPANISH) with arguments
        // (SPANISH, null) gives (SPANISH, SPANISH). If both arguments are null, the existing
        // `language` object, possibly null, is returned unchanged.
        fun withLanguage(
            spokenLanguage: LanguageEnum?, writtenLanguage: LanguageEnum?
        ): PreferredContactInfo {
            return this.copy(
                language =
                    if (spokenLanguage != null && writtenLanguage != null) {
                        Language(spokenLanguage, writtenLanguage)
                    }
                    else if (spokenLanguage != null) {
                        // When there is no current `language`, the missing side becomes null
                        // rather than a default.
                        Language(spokenLanguage, language?.writtenLanguage)
                    }
                    else if (writtenLanguage != null) {
                        Language(language?.spokenLanguage, writtenLanguage)
                    }
                    else {
                        language
                    }
            )
        }

        // Applies the same per-side merge as withLanguage independently to three topics;
        // `billingAndPayment` is never touched here. For example, memberFeedback (email=true,
        // text=false) with memberEmail=null and memberText=true becomes (true, true). A topic
        // whose two arguments are both null keeps its existing object, null included.
        fun withPlanNotifications(
            memberEmail: Boolean?, memberText: Boolean?,
            policyDocumentsEmail: Boolean?, policyDocumentsText: Boolean?,
            healthAndWellBeingEmail: Boolean?, healthAndWellBeingText: Boolean?
        ): PreferredContactInfo {
            return this.copy(
                memberFeedback =
                    if (memberEmail != null && memberText != null) {
                        PlanNotifications(memberEmail, memberText)
                    }
                    else if (memberEmail != null) {
                        // Falls back to the current text flag, which is null if `memberFeedback`
                        // was never set, so a one-sided update can produce a half-null pair.
                        PlanNotifications(memberEmail, memberFeedback?.text)
                    }
                    else if (memberText != null) {
                        PlanNotifications(memberFeedback?.email, memberText)
                    }
                    else {
                        memberFeedback
                    },
                policyDocuments =
                    if (policyDocumentsEmail != null && policyDocumentsText != null) {
                        PlanNotifications(policyDocumentsEmail, policyDocumentsText)
                    }
                    else if (policyDocumentsEmail != null) {
                        PlanNotifications(policyDocumentsEmail, policyDocuments?.text)
                    }
                    else if (policyDocumentsText != null) {
                        PlanNotifications(policyDocuments?.email, policyDocumentsText)
                    }
                    else {
                        policyDocuments
                    },
                healthAndWellBeing =
                    if (healthAndWellBeingEmail != null && healthAndWellBeingText != null) {
                        PlanNotifications(healthAndWellBeingEmail, healthAndWellBeingText)
                    }
                    else if (healthAndWellBeingEmail != null) {
                        PlanNotifications(healthAndWellBeingEmail, healthAndWellBeing?.text)
                    }
                    else if (healthAndWellBeingText != null) {
                        PlanNotifications(healthAndWellBeing?.email, healthAndWellBeingText)
                    }
                    else {
                        healthAndWellBeing
                    }
            )
        }

        // Unlike the merge methods, a null argument here overwrites and clears the current opt-out
        // instead of keeping it.
        fun withMarketingSalesCallOptOut(marketingSalesCallOptOutUpdate: Boolean?): PreferredContactInfo {
            return this.copy(marketingSalesCallOptOut = marketingSalesCallOptOutUpdate)
        }

        // The JSON keys are `spoken` and `written`, not the Kotlin property names, so serialized
        // output uses those keys.
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Language(
            @JsonProperty("spoken")
            val spokenLanguage: LanguageEnum?,

            @JsonProperty("written")
            val writtenLanguage: LanguageEnum?
        )

        enum class LanguageEnum {
            ENGLISH, SPANISH
        }

        // Each flag is three-state: true, false, or null for not provided, and the merge methods
        // rely on null meaning leave unchanged.
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class PlanNotifications(
            @JsonProperty("email")
            val email: Boolean?,

            @JsonProperty("text")
            val text: Boolean?
        )

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class TextPhoneNumber(
            @JsonProperty("number")
            val number: String?
        )
    }

    /**
     * Carries no Jackson annotations and allows no nulls, so every flag must be resolved to true
     * or false before it is built.
     */
    data class AllPlanNotifications(
        val memberFeedbackEmail: Boolean,
        val memberFeedbackText: Boolean,
        val policyDocumentsEmail: Boolean,
        val policyDocumentsText: Boolean,
        val healthAndWellBeingEmail: Boolean,
        val healthAndWellBeingText: Boolean
    )
}
