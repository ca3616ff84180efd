package com.synozo.dep.digitalengagementplatform.utils

import java.util.regex.Pattern

object UsernameValidator {
    /**
     * Checks if the given username has a length greater than 6.
     */
    private fun isLongEnough(username: String): Boolean = username.length > 6

    /**
     * Checks if the given username contains special characters.
     *
     * Special characters are any characters other than ASCII letters and digits.
     */
    private fun containsSpecialChars(username: String): Boolean {
        // Any character other than an ASCII letter or digit counts, including spaces and accented
        // letters.
        val specialCharRegex = Pattern.compile(".*[^A-Za-z\\d]+.*")

        return specialCharRegex.matcher(username).find()
    }

    /**
     * A username must have a length greater than 6 and not contain special characters.
     */
    fun String.isValidUsername(): Boolean =
        isLongEnough(username = this) && !containsSpecialChars(
            username = this
        )
}
