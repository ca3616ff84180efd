package com.synozo.dep.digitalengagementplatform.featuremanager

/**
 * This enum class is to be used when adding a new feature flag to be kept track of in
 * LaunchDarkly.  The attributes are to be set specifically as they are saved within the
 * LaunchDarkly dashboard on the website.
 */
enum class Feature(val flagName: String) {
    /**
     * flagName must equal the flag key exactly as saved in LaunchDarkly; a key with no matching
     * flag makes isFeatureEnabled return false.
     */
    MULTI_PLAN_VIEW("show-multi-plan-view"),
    CHANGE_PCP("show-pcp-view"),
    SHOW_PAPERLESS("show-paperless-enrollment"),
    WELL_ON_TARGET_POLICY_SSO("well-on-target-policy-sso"),
    SHOW_SOGI_PREFERENCES("show-sogi-preferences"),
    MD_LIVE_SSO("mdlive-policy-sso"),
    PROVIDER_FINDER_SSO("provider-finder-policy-sso"),
    SHOW_MY_HEALTH_HISTORY("show-my-health-history"),
    SHOW_TURQUOISE_CARE("show-nm-turquoise-care"),
    CONTACT_US("contact-us"),
    RCR("recommended-clinical-review"),
    GROUP_CLAIMS_TERMS("group-claims-terms"),
    APP_UPDATE_MODAL("app-update-modal")
}
