/*
 * Holds the set of keyed link objects read from a JSON "links" field and exposes each known key as
 * a nullable Link property, with has-checks that test those properties for null. Each getter scans
 * the set with firstOrNull and an exact, case-sensitive key comparison, so the first matching
 * element in iteration order wins. Nothing is cached, so every property access and has-check
 * rescans the set. The class travels between Android components as a Parcelable: writeToParcel
 * writes a null flag, a count and each LinkObject, and Creator reads them back in that same order.
 * Equality, hashing and toString depend only on the set.
 */
package com.synozo.dep.digitalengagementplatform.network

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("TooManyFunctions")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
open class Links(@JsonProperty(value = "links") val links: Set<LinkObject>?) : Parcelable {
    /**
     * Unlike most of its neighbours this property is not open, so subclasses cannot override it;
     * the same holds for primaryCareProvidersLinkV2, pharmacySearchLink and hasSSOLink.
     */
    val selfLink: Link? get() = links?.firstOrNull { it.key == "self" }?.link
    open val webLink: Link? get() = links?.firstOrNull { it.key == "web" }?.link
    open val acceptTouLink: Link? get() = links?.firstOrNull { it.key == "accept-terms-of-use" }?.link
    open val accessTokenExchangeLink: Link? get() = links?.firstOrNull { it.key == "access-token-exchange" }?.link
    open val authorizationLink: Link? get() = links?.firstOrNull { it.key == "identity-gateway-authorization" }?.link
    open val authorizeLink: Link? get() = links?.firstOrNull { it.key == "authorize" }?.link
    open val authenticateLink: Link? get() = links?.firstOrNull { it.key == "authenticate" }?.link
    open val sessionsLink: Link? get() = links?.firstOrNull { it.key == "sessions" }?.link
    open val changePasswordLink: Link? get() = links?.firstOrNull { it.key == "change-password" }?.link
    open val contactSummaryLink: Link? get() = links?.firstOrNull { it.key == "contacts" }?.link
    open val alertsLink: Link? get() = links?.firstOrNull { it.key == "alerts" }?.link
    open val preferencesLink: Link? get() = links?.firstOrNull { it.key == "preferences" }?.link
    open val accountPreferencesLink: Link? get() = links?.firstOrNull { it.key == "account-preferences" }?.link
    open val prescriptionHistoryLink: Link? get() = links?.firstOrNull { it.key == "pharmacy-rx" }?.link
    open val phoneLink: Link? get() = links?.firstOrNull { it.key == "phone" }?.link
    open val loginLink: Link? get() = links?.firstOrNull { it.key == "login" }?.link
    open val registrationLink: Link? get() = links?.firstOrNull { it.key == "register" }?.link
    open val findCareLink: Link? get() = links?.firstOrNull { it.key == "find-care" }?.link
    open val findCareNowLink: Link? get() = links?.firstOrNull { it.key == "find-care-now" }?.link
    /**
     * The four find-care-now variants use camelCase keys ending in "Url", while most other keys
     * are kebab-case; matching is exact, so the spelling must agree with the server's key
     * character for character.
     */
    open val findCareNowUrgentLink: Link? get() = links?.firstOrNull { it.key == "urgentCareUrl" }?.link
    open val findCareNowEmergencyLink: Link? get() = links?.firstOrNull { it.key == "emergencyCareUrl" }?.link
    open val findCareNowGeneralLink: Link? get() = links?.firstOrNull { it.key == "generalCareUrl" }?.link
    /**
     * The key "virtualCareUrl" is also read by teladocLink, so both properties return the same
     * Link, and hasFindCareNowVirtualLink and hasTeladocLink agree unless a subclass overrides one
     * of them.
     */
    open val findCareNowVirtualLink: Link? get() = links?.firstOrNull { it.key == "virtualCareUrl" }?.link
    open val resendEmailLink: Link? get() = links?.firstOrNull { it.key == "resend-email" }?.link
    open val recoverPasswordLink: Link? get() = links?.firstOrNull { it.key == "recover-password" }?.link
    open val recoverPasswordOTPLink: Link? get() = links?.firstOrNull { it.key == "recover-password-otp" }?.link
    open val recoverPasswordOTPOptionsLink: Link?
        get() = links?.firstOrNull { it.key == "recover-password-otp-options" }?.link
    open val usernameRecoveryLink: Link? get() = links?.firstOrNull { it.key == "username-recovery" }?.link
    open val validateUserInformation: Link? get() = links?.firstOrNull { it.key == "validate-user-information" }?.link
    open val validateUserName: Link? get() = links?.firstOrNull { it.key == "validate-username" }?.link
    open val verifyMembership: Link? get() = links?.firstOrNull { it.key == "validate-membership" }?.link
    open val validatePassword: Link? get() = links?.firstOrNull { it.key == "validate-password" }?.link
    open val updatePasswordLink: Link? get() = links?.firstOrNull { it.key == "update-password" }?.link
    open val securityQuestionsLink: Link? get() = links?.firstOrNull { it.key == "security-questions" }?.link
    open val submitSecurityQuestionLink: Link? get() = links?.firstOrNull { it.key == "submit-security-question" }?.link
    open val verifyOTPLink: Link? get() = links?.firstOrNull { it.key == "verify-forgot-password-pin" }?.link
    /**
     * These four spending-account keys are upper case, and a lower-case "hra" from the server
     * would not match, leaving the property null.
     */
    open val hraLink: Link? get() = links?.firstOrNull { it.key == "HRA" }?.link
    open val hsaLink: Link? get() = links?.firstOrNull { it.key == "HSA" }?.link
    open val hcaLink: Link? get() = links?.firstOrNull { it.key == "HCA" }?.link
    open val fsaLink: Link? get() = links?.firstOrNull { it.key == "FSA" }?.link
    open val spendingAccountsLink: Link? get() = links?.firstOrNull { it.key == "spending-accounts" }?.link
    open val spendingAccountContentLink: Link? get() = links?.firstOrNull { it.key == "spending-account-content" }?.link
    open val chatConfigLink: Link? get() = links?.firstOrNull { it.key == "livechat-configuration" }?.link
    open val chatSurveyLink: Link? get() = links?.firstOrNull { it.key == "livechat-prechat" }?.link
    open val dentalLink: Link? get() = links?.firstOrNull { it.key == "dentalUrl" }?.link
    open val myHealthHistoryLink: Link? get() = links?.firstOrNull { it.key == "my-health-history" }?.link
    open val personalContactInfoLink: Link?
        get() = links?.firstOrNull { it.key == "personal-contact-info-update" }?.link
    open val postChatSurveyLink: Link? get() = links?.firstOrNull { it.key == "postChatSurvey" }?.link
    open val accountCustomLink: Link? get() = links?.firstOrNull { it.key == "AccountCustomURL" }?.link
    open val preAuthReferralsLink: Link? get() = links?.firstOrNull { it.key == "preAuthReferrals" }?.link
    open val preAuthReferralDetailsLink: Link? get() = links?.firstOrNull { it.key == "preAuthReferralDetails" }?.link
    open val homeLink: Link? get() = links?.firstOrNull { it.key == "home" }?.link
    open val updatePCPLink: Link? get() = links?.firstOrNull { it.key == "updatePCPUrl" }?.link
    open val primaryCareProvidersLink: Link? get() = links?.firstOrNull { it.key == "primary-care-providers" }?.link
    open val contactUsLink: Link? get() = links?.firstOrNull { it.key == "contact-us" }?.link
    val primaryCareProvidersLinkV2: Link? get() = links?.firstOrNull { it.key == "primaryCareProviderV2Url" }?.link
    open val providerFinderSsoLink: Link? get() = links?.firstOrNull { it.key == "providerFinderSsoUrl" }?.link
    open val providerFinderPdf: Link? get() = links?.firstOrNull { it.key == "providerFinderPdf" }?.link
    open val drOnDemandLink: Link? get() = links?.firstOrNull { it.key == "dr-on-demand" }?.link
    open val idCardLink: Link? get() = links?.firstOrNull { it.key == "id-card" }?.link
    /**
     * Although the property is typed Link, it returns whatever Link is stored under the key
     * "teladocUrl", in the same way as every other getter.
     */
    open val teladocAppPackageName: Link? get() = links?.firstOrNull { it.key == "teladocUrl" }?.link
    open val teladocAppStoreLink: Link? get() = links?.firstOrNull { it.key == "teladocStore" }?.link
    open val changeReasonCodeLink: Link? get() = links?.firstOrNull { it.key == "changeReasonCodeUrl" }?.link
    open val claimSummaryLink: Link? get() = links?.firstOrNull { it.key == "claims" }?.link
    open val claimDetailLink: Link? get() = links?.firstOrNull { it.key == "claims-detail-v2" }?.link
    open val UPPLink: Link? get() = links?.firstOrNull { it.key == "upp" }?.link
    /**
     * The key "sso-link" is separate from the key "sso" read by ssoWebLink, so hasSSOLink and
     * hasSsoWebLink can differ for the same set.
     */
    open val ssoLink: Link? get() = links?.firstOrNull { it.key == "sso-link" }?.link
    open val mdLiveSsoLink: Link? get() = links?.firstOrNull { it.key == "mdLiveSsoUrl" }?.link
    open val mdLiveLink: Link? get() = links?.firstOrNull { it.key == "MDLive" }?.link
    open val optumLink: Link? get() = links?.firstOrNull { it.key == "optum" }?.link
    open val deviceRegistrationLink: Link? get() = links?.firstOrNull { it.key == "device-registration" }?.link
    /**
     * Same key as findCareNowVirtualLink; a change to one lookup needs the same change to the
     * other if the two are meant to stay in step.
     */
    open val teladocLink: Link? get() = links?.firstOrNull { it.key == "virtualCareUrl" }?.link
    open val learnToLiveLink: Link? get() = links?.firstOrNull { it.key == "learn-to-live" }?.link
    open val linkPlanLink: Link? get() = links?.firstOrNull { it.key == "linked-plans" }?.link
    open val medicalGroupLink: Link? get() = links?.firstOrNull { it.key == "medical-group" }?.link
    open val ssoWebLink: Link? get() = links?.firstOrNull { it.key == "sso" }?.link
    open val sapphireSsoLink: Link? get() = links?.firstOrNull { it.key == "sapphireSsoUrl" }?.link
    open val zelisSsoLink: Link? get() = links?.firstOrNull { it.key == "zelisSsoUrl" }?.link
    open val wellOnTargetSsoLink: Link? get() = links?.firstOrNull { it.key == "well-on-target-sso" }?.link
    open val wellOnTargetPolicySsoLink: Link?
        get() = links?.firstOrNull { it.key == "well-on-target-policy-sso" }?.link
    open val wellOnTargetLink: Link? get() = links?.firstOrNull { it.key == "well-on-target" }?.link
    open val tieredSpendingLink: Link? get() = links?.firstOrNull { it.key == "tiered-spending-summary" }?.link
    open val youShouldKnowLink: Link? get() = links?.firstOrNull { it.key == "engagement-opportunities" }?.link
    open val eapLink: Link? get() = links?.firstOrNull { it.key == "employee-assistance-program" }?.link
    open val refreshTokenLink: Link? get() = links?.firstOrNull { it.key == "refresh-token" }?.link
    open val selfServiceTokenLink: Link? get() = links?.firstOrNull { it.key == "self-service-token" }?.link
    open val paymentPortalLink: Link? get() = links?.firstOrNull { it.key == "payments" }?.link
    /**
     * pharmacySearchLink is final, but its check hasPharmacySearchLink is open, so a subclass can
     * change the check without changing the property.
     */
    val pharmacySearchLink: Link? get() = links?.firstOrNull { it.key == "pharmacy-search" }?.link
    open val orderIdCardLink: Link? get() = links?.firstOrNull { it.key == "order-info" }?.link
    open val requestIdCardLink: Link? get() = links?.firstOrNull { it.key == "order-id-cards" }?.link
    open val orderIdCardAddressLink: Link? get() = links?.firstOrNull { it.key == "order-address" }?.link
    open val termsOfUseLink: Link? get() = links?.firstOrNull { it.key == "terms-of-use" }?.link
    /**
     * The checks run in the order HCA, HSA, HRA, FSA and stop at the first true. For a set that
     * holds only an "FSA" entry, the first three return false and the last returns true. The
     * "spending-accounts" and "spending-account-content" keys play no part here.
     */
    open fun hasAnySpendingAccounts() = hasHCALink() || hasHSALink() || hasHRALink() || hasFSALink()
    open fun hasHRALink() = hraLink != null
    open fun hasHSALink() = hsaLink != null
    open fun hasHCALink() = hcaLink != null
    open fun hasFSALink() = fsaLink != null
    open fun hasPhoneLink() = phoneLink != null
    open fun hasFindCareLink() = findCareLink != null
    open fun hasFindCareNowLink() = findCareNowLink != null
    open fun hasFindCareNowUrgentLink() = findCareNowUrgentLink != null
    open fun hasFindCareNowEmergencyLink() = findCareNowEmergencyLink != null
    open fun hasFindCareNowGeneralLink() = findCareNowGeneralLink != null
    open fun hasFindCareNowVirtualLink() = findCareNowVirtualLink != null
    open fun hasEmployeeAssistanceLink() = eapLink != null
    open fun hasWebLink() = webLink != null
    fun hasSSOLink() = ssoLink != null
    open fun hasSpendingAccountsLink() = spendingAccountsLink != null
    open fun hasSpendingAccountContentLink() = spendingAccountContentLink != null
    open fun hasPreferencesLink() = preferencesLink != null
    open fun hasSessionLink() = sessionsLink != null
    open fun hasAlerts() = alertsLink != null
    open fun hasTermsOfUseLink() = termsOfUseLink != null

    // Strips a URI template suffix ("{...}") from the href, if present
    open val idCardImagesLink: Link?
        get() {
            // The lookup is the same as the other getters; only the handling of the href below
            // differs.
            val link = links?.firstOrNull { it.key == "id-card-images" }?.link
            // This uses a plain let, not ?.let, so the block also runs when the link or its href
            // is null, and the else branch then returns null.
            return link?.href.let {
                if (it != null) {
                    // Only the text before the first "{" is kept. For example,
                    // "/cards/images{?side}" becomes "/cards/images". The result is a new Link
                    // built only from that trimmed string, while an href with no "{" returns the
                    // original Link object unchanged.
                    if (it.contains("{")) {
                        Link(it.split("{")[0])
                    } else {
                        link
                    }
                } else {
                    null
                }
            }
        }

    /**
     * Unlike the other checks, this one is false when the "id-card-images" entry exists but its
     * href is null, because the getter above returns null in that case.
     */
    open fun hasIdCardImagesLink() = idCardImagesLink != null

    /**
     * The getter wraps onto a second line only for length; the lookup is the same as the others.
     */
    open val pharmacyBenefitManagerLink: Link?
        get() = links?.firstOrNull { it.key == "pharmacyBenefitManagerURL" }?.link
    open val surveyUrlLink: Link? get() = links?.firstOrNull { it.key == "surveyUrl" }?.link
    open val memberContactPreferencesUrl: Link?
        get() = links?.firstOrNull { it.key == "memberContactPreferencesUrl" }?.link

    // Telehealth
    open val telehealthLink: Link? get() = links?.firstOrNull { it.key == "telehealth" }?.link
    /**
     * This key, "behavioral-health", is kebab-case like most keys, while neighbours such as
     * "searchPCPUrl" and "categoriesUrl" use camelCase; the exact form matters for matching.
     */
    open val behavioralHealthLink: Link? get() = links?.firstOrNull { it.key == "behavioral-health" }?.link

    open val eobLink: Link? get() = links?.firstOrNull { it.key == "eob-v2" }?.link
    open val searchPcpUrl: Link? get() = links?.firstOrNull { it.key == "searchPCPUrl" }?.link
    open val coverageLink: Link? get() = links?.firstOrNull { it.key == "coverage" }?.link
    open val covid19Link: Link? get() = links?.firstOrNull { it.key == "covid-19" }?.link
    open val transportationCoverageLink: Link? get() = links?.firstOrNull { it.key == "transportation" }?.link

    /**
     * The key "live-chat" is distinct from "livechat-prechat" used by chatSurveyLink and
     * "livechat-configuration" used by chatConfigLink, so each of the three can be present without
     * the others.
     */
    open val preChatLink: Link? get() = links?.firstOrNull { it.key == "live-chat" }?.link
    /**
     * The three customer-service properties read keys with the "uib-" prefix, each a separate
     * entry, so any one can be absent while the others are present.
     */
    open val customerServiceUpdateMessage: Link? get() = links?.firstOrNull { it.key == "uib-update" }?.link
    open val customerServiceSendMessage: Link? get() = links?.firstOrNull { it.key == "uib-createMessage" }?.link
    open val customerServiceReceiveMessage: Link? get() = links?.firstOrNull { it.key == "uib-receiveMessage" }?.link

    open val categoriesLink: Link? get() = links?.firstOrNull { it.key == "categoriesUrl" }?.link

    open fun hasDeviceRegistrationLink() = deviceRegistrationLink != null
    open fun hasOptumLink() = optumLink != null
    open fun hasTeladocLink() = teladocLink != null
    open fun hasChatConfigLink() = chatConfigLink != null
    open fun hasChatSurveyLink() = chatSurveyLink != null
    open fun hasDentalLink() = dentalLink != null
    open fun hasLinkPlanLink() = linkPlanLink != null
    open fun hasMyHealthHistoryLink() = myHealthHistoryLink != null
    open fun hasPrescriptionHistoryLink() = prescriptionHistoryLink != null
    open fun hasPharmacySearchLink() = pharmacySearchLink != null
    open fun hasPharmacyBenefitManagerLink() = pharmacyBenefitManagerLink != null
    open fun hasOrderIdCardLink() = orderIdCardLink != null
    open fun hasOrderIdCardAddressLink() = orderIdCardAddressLink != null
    open fun hasIdCardLink() = idCardLink != null
    open fun hasTieredSpendingLink(): Boolean = tieredSpendingLink != null
    open fun hasSapphireSsoLink() = sapphireSsoLink != null
    open fun hasDrOnDemandLink() = drOnDemandLink != null
    open fun hasWellOnTargetLink() = wellOnTargetLink != null
    open fun hasWellOnTargetSsoLink() = wellOnTargetSsoLink != null
    open fun hasWellOnTargetPolicySsoLink() = wellOnTargetPolicySsoLink != null
    open fun hasYouShouldKnowLink() = youShouldKnowLink != null
    open fun hasTelehealthLink() = telehealthLink != null
    open fun hasMdLiveLink() = mdLiveLink != null
    open fun hasMdLiveSsoLink() = mdLiveSsoLink != null
    open fun hasPreChatLink() = preChatLink != null
    open fun hasResendEmailLink() = resendEmailLink != null
    open fun hasTeladocAppStoreLink() = teladocAppStoreLink != null
    open fun hasTeladocAppPackageName() = teladocAppPackageName != null
    open fun hasChangePasswordLink() = changePasswordLink != null
    /**
     * medicareGovLink is declared further down; Kotlin resolves class members regardless of their
     * order, and the getter only runs when the check is called.
     */
    open fun hasMedicareGovLink() = medicareGovLink != null
    open fun hasAccountCustomLink() = accountCustomLink != null
    open fun hasBehavioralHealthLink() = behavioralHealthLink != null
    open fun hasContactSummaryLink() = contactSummaryLink != null
    open fun hasEOBLink() = eobLink != null
    open fun hasHomeLink() = homeLink != null
    open fun hasLearnToLiveLink() = learnToLiveLink != null
    open fun hasPaymentPortalLink() = paymentPortalLink != null
    open fun hasPreAuthReferralsLink() = preAuthReferralsLink != null
    open fun hasProviderFinderPdf() = providerFinderPdf != null
    open fun hasProviderFinderSsoLink() = providerFinderSsoLink != null
    open fun hasSsoWebLink() = ssoWebLink != null
    open fun hasZelisSsoLink() = zelisSsoLink != null

    open val medicareGovLink: Link? get() = links?.firstOrNull { it.key == "medicareGovUrl" }?.link

    /**
     * The javaClass comparison means an instance of a subclass never equals a plain Links, even
     * with an identical set. Within one class, equality is decided by the set's equals, which in
     * turn relies on LinkObject equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Links
        return links == other.links
    }

    /**
     * This stays consistent with equals: two instances with equal sets hash alike, and a null set
     * hashes to 0.
     */
    override fun hashCode(): Int {
        return links?.hashCode() ?: 0
    }

    /**
     * Each entry becomes "key:href", and entries are joined by newlines in the set's iteration
     * order. A null link or href prints as "null" after the colon. reduceOrNull yields null for an
     * empty list, so both an empty set and a null set produce "".
     */
    override fun toString() = links?.map {
        "${it.key}:${it.link?.href}"
    }?.reduceOrNull { s, t -> "$s\n$t" } ?: ""

    /**
     * Returning 0 follows the Parcelable convention for content that carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel layout is one int flag (0 for a null set, 1 otherwise). For a present set it is
     * followed by the element count and then each LinkObject in iteration order.
     * Creator.createFromParcel must read these fields in exactly this order, or every later field
     * in the parcel is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        links.let { v ->
            if (v == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(v.size)
                v.forEach { it.writeToParcel(out, flags) }
            }
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Links> = Creator()
    }

    class Creator : Parcelable.Creator<Links> {
        override fun createFromParcel(source: Parcel): Links {
            // The first readInt consumes the null flag. Only when that flag is nonzero does the
            // second readInt, in the range bound, consume the count. A parcel written for three
            // links therefore reads flag 1, count 3, then three LinkObjects.
            val set = when {
                source.readInt() == 0 -> null
                else -> (0 until source.readInt()).map { LinkObject.CREATOR.createFromParcel(source) }.toSet()
            }
            return Links(set)
        }

        /**
         * The returned array holds only nulls, as the Parcelable.Creator contract expects for
         * newArray.
         */
        override fun newArray(size: Int): Array<Links?> = arrayOfNulls(size)
    }
}
