/*
 * Tracks device verification as not yet checked, succeeded or failed.
 */
package com.synozo.dep.digitalengagementplatform.login

enum class DeviceVerificationState {
    UNCHECKED,
    SUCCESSFUL,
    ERROR
}
