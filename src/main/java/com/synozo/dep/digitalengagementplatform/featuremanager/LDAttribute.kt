/*
 * Attribute keys for LaunchDarkly contexts; each entry's attributeName is the exact string set on
 * a context builder.
 */
package com.synozo.dep.digitalengagementplatform.featuremanager

enum class LDAttribute(val attributeName: String) {
    LINE_OF_BUSINESS("lineOfBusiness"),
    SUB_LINE_OF_BUSINESS("subLineOfBusiness"),
    ACCOUNT_NUMBER("accountNumber"),
    PLAN_STATE("planState"),
    OS("os"),
    APP_VERSION("appVersion"),
    APP_STATE("appState")
}
