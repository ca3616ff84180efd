/*
 * Converts a verify-option response into OTPMethods, keeping only the first entry of each list
 * tagged with its channel; an empty list leaves that slot null, for example no SMS numbers means
 * sms is null.
 */
package com.synozo.dep.digitalengagementplatform.recovery.data

fun VerifyOptionResponse.toOtpMethods(): OTPMethods {
    return OTPMethods(
        email = emails.firstOrNull()?.let { email ->
            OTPMethod(value = email, type = OTPMethodTypeEnum.EMAIL)
        },
        sms = smsNumbers.firstOrNull()?.let { smsNumber ->
            OTPMethod(value = smsNumber, type = OTPMethodTypeEnum.SMS)
        },
        phone = phoneNumbers.firstOrNull()?.let { phoneNumber ->
            OTPMethod(value = phoneNumber, type = OTPMethodTypeEnum.PHONE)
        }
    )
}
