/*
 * Channels through which an OTP can be delivered to the user.
 */
package com.synozo.dep.digitalengagementplatform.recovery.data

enum class OTPMethodTypeEnum {
    EMAIL,
    SMS,
    PHONE
}
