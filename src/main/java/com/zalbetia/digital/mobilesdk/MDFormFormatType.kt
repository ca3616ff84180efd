/*
 * Maps camel-case format strings onto format constants and falls back to UNKNOWN.
 */
package com.zalbetia.digital.mobilesdk

enum class MDFormFormatType {
    STARS,
    EMOTICONS,
    GRADING_SLIDER,
    NUMBERS_SQUARE,
    GRADING_DROPDOWN,
    NUMBERS,
    UNKNOWN;
    companion object {
        /**
         * Matching is exact and case-sensitive, so "NUMBERS" or "Stars" returns UNKNOWN.
         */
        fun fromValue(value: String): MDFormFormatType {
            return when (value) {
                "numbers" -> NUMBERS
                "gradingSlider" -> GRADING_SLIDER
                "gradingDropdown" -> GRADING_DROPDOWN
                "numbersSquare" -> NUMBERS_SQUARE
                "stars" -> STARS
                "emoticons" -> EMOTICONS
                else -> UNKNOWN
            }
        }
    }
}
