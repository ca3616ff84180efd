/*
 * Cleans phone strings by removing parentheses, dashes, plus signs and spaces, then reformats the
 * result by its length: ten or eleven characters become a parenthesized or dashed layout, and any
 * other length, including null input, gives an empty string. Validation is separate and checks the
 * raw input without cleaning it.
 */
package com.synozo.dep.digitalengagementplatform.utils

class PhoneUtils {

    companion object {

        // Formats as (###) ###-#### or 1 (###) ###-####
        fun formatParenthesized(number: String?): String = stripPhoneFormatting(number).let {
            when (it.length) {
                // For example, "(555) 123-4567" cleans to 5551234567, which has ten characters and
                // comes back as "(555) 123-4567".
                10 -> it.replace("(\\d{3})(\\d{3})(\\d{4})".toRegex(), "($1) $2-$3")
                11 -> it.replace("(\\d)(\\d{3})(\\d{3})(\\d{4})".toRegex(), "1 ($2) $3-$4")
                else -> ""
            }
        }

        fun formatPhoneNumber(number: String?): String = formatParenthesized(number)

        // Formats as 1-###-###-#### or #-###-###-####
        fun formatDashes(number: String?): String = stripPhoneFormatting(number).let {
            when (it.length) {
                // A ten-digit number gets a leading "1-", so 5551234567 becomes 1-555-123-4567.
                10 -> it.replace("(\\d{3})(\\d{3})(\\d{4})".toRegex(), "1-$1-$2-$3")
                11 -> it.replace("(\\d)(\\d{3})(\\d{3})(\\d{4})".toRegex(), "$1-$2-$3-$4")
                else -> ""
            }
        }

        // Formats as 1-###-###-#### or #-###-###-####
        fun formatDashesAlt(number: String?): String = stripPhoneFormatting(number).let {
            when (it.length) {
                10 -> it.replace("(\\d{3})(\\d{3})(\\d{4})".toRegex(), "1-$1-$2-$3")
                11 -> it.replace("(\\d)(\\d{3})(\\d{3})(\\d{4})".toRegex(), "$1-$2-$3-$4")
                else -> ""
            }
        }

        fun isValidPhoneNumber(phoneNumber: String?): Boolean {
            // Matches exactly ten digits against the raw string, so "555-123-4567" fails. Null
            // returns false.
            return phoneNumber?.matches("(\\d{3})(\\d{3})(\\d{4})".toRegex()) ?: false
        }

        private fun stripPhoneFormatting(number: String?): String =
            number?.removeChars(setOf('(', ')', '-', '+', ' ')).orEmpty()
    }
}
