/*
 * Checks password strength. After trimming, a password must be 8 to 20 characters long and have no
 * run of three ascending or identical characters. It must also contain a lowercase letter, an
 * uppercase letter, a digit and one of the listed special characters. The helper checks are public
 * and can be called on their own.
 */
package com.synozo.dep.digitalengagementplatform.utils

import java.util.regex.Pattern

object PasswordValidator {

    private fun matchesPattern(password: String, regEx: String): Boolean {
        val pattern = Pattern.compile(regEx)
        val matcher = pattern.matcher(password)
        // find() looks for a match anywhere in the text, so the leading and trailing .* only widen
        // the match.
        return matcher.find()
    }

    private fun isTooShort(password: String?): Boolean = (password == null || password.length < 3)
    fun containsDigit(text: String): Boolean = matchesPattern(text, ".*\\d.*")
    fun containsLowercase(text: String): Boolean = matchesPattern(text, ".*[a-z].*")
    fun containsUppercase(text: String): Boolean = matchesPattern(text, ".*[A-Z].*")
    fun containsSpecialChar(text: String): Boolean =
        matchesPattern(text, ".*[!@#\$%^&*(){}\\[~]+.*")

    fun hasValidLength(password: String): Boolean {
        return password.length in 8..20
    }

    fun hasRepeatedChars(password: String): Boolean {
        if (isTooShort(password)) return false
        val passwordChars = password.split("".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Each window of three neighbouring entries is compared, so "xaaay" matches at "aaa" while
        // "aab" does not.
        for (i in 0..passwordChars.size - 3) {
            if (passwordChars[i] == passwordChars[i + 1] && passwordChars[i + 1] == passwordChars[i + 2]) {
                return true
            }
        }
        return false
    }

    fun hasSequentialChars(password: String): Boolean {
        if (isTooShort(password)) return false

        val charArray = password.toCharArray()

        for (i in 0..charArray.size - 3) {
            // Each character must be exactly one code unit above the one before it, so "abc" or
            // "123" match but "cba" and "ace" do not.
            if (charArray[i] == charArray[i + 1] - 1 && charArray[i + 1] == charArray[i + 2] - 1) {
                return true
            }
        }
        return false
    }

    fun String.isValidPassword(): Boolean {
        val password = this.trim()

        if (!hasValidLength(password)) {
            return false
        }

        if (hasSequentialChars(password)) {
            return false
        }

        if (hasRepeatedChars(password)) {
            return false
        }

        return containsLowercase(password) &&
                containsUppercase(password) &&
                containsDigit(password) &&
                containsSpecialChar(password)
    }
}
