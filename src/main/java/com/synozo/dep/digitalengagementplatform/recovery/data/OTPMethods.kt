/*
 * Holds up to one OTP method per delivery channel.
 */
package com.synozo.dep.digitalengagementplatform.recovery.data

data class OTPMethods(
    val email: OTPMethod? = null,
    val sms: OTPMethod? = null,
    val phone: OTPMethod? = null
) {
    /**
     * Index 1 gives email, 2 sms and 3 phone; any other index gives null.
     */
    fun methodAt(index: Int): OTPMethod? {
        return when (index) {
            1 -> email
            2 -> sms
            3 -> phone
            else -> null
        }
    }

    /**
     * Matches by equality, so a null argument returns the index of the first empty slot.
     */
    fun indexOf(selectedMethod: OTPMethod?): Int {
        return when (selectedMethod) {
            email -> 0
            sms -> 1
            phone -> 2
            else -> -1
        }
    }
}
