/*
 * One OTP delivery destination value paired with its channel type.
 */
package com.synozo.dep.digitalengagementplatform.recovery.data

data class OTPMethod(
    val value: String,
    val type: OTPMethodTypeEnum
)
