/*
 * Lists each reason a login step can fail, from generic and OTP errors to account and eligibility
 * states; it is the failure type of the authentication service's results.
 */
package com.synozo.dep.digitalengagementplatform.login

enum class LoginError {
    ERROR,
    TOU_ERROR,
    TOKEN_USERNAME_MISMATCH,
    STATE_MISMATCH,
    FORCE_CHANGE_PASSWORD,
    OTP_ERROR,
    WRONG_OTP_CODE,
    OTP_METHOD_SELECT,
    MAXIMUM_ATTEMPTS_EXCEEDED,
    ACCOUNT_REVOKED,
    INVALID_CREDENTIALS,
    CORE_SOURCE,
    COVERAGE_LONG_EXPIRED,
    LEGAL_GUARDIAN_INELIGIBLE,
    MEMBER_FEP,
    MEMBER_NOT_FOUND,
    EMAIL_NOT_VERIFIED,
    MID_NOT_ASSIGNED,
    SERVICE_UNAVAILABLE,
    MEMBER_AGE_INELIGIBLE,
    RESTRICTED_GROUP
}
