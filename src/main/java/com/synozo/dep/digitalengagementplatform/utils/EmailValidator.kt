/*
 * Checks whether the whole string matches Android's built-in email address pattern.
 */
package com.synozo.dep.digitalengagementplatform.utils

import android.util.Patterns

object EmailValidator {
    fun String.isValidEmail(): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }
}
