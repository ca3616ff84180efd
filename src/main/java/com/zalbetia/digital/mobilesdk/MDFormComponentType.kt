/*
 * Lists the form component kinds, each tied to the string it is parsed from. fromValue compares
 * its input against every internalName in turn.
 */
package com.zalbetia.digital.mobilesdk

enum class MDFormComponentType(internal val internalName: String) {
    TEXT_AREA("textArea"),
    TEXT_INPUT("textInput"),
    RADIO_BUTTONS("radio"),
    CHECKBOXES("checkbox"),
    RATING_1_TO_7("grading1to7"),
    RATING_1_TO_10("grading1to10"),
    RATING_0_TO_10("grading0to10"),
    RATING("grading"),
    NPS("nps"),
    /**
     * Parsed from "select", not "dropdown"; in the same way, TEXT below comes from "label".
     */
    DROPDOWN("select"),
    MEDIA_CAPTURE("mediaCapture"),
    IMAGE("image"),
    EMAIL("emailInput"),
    TEXT("label"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unlisted string, such as "Email", falls to
         * else and yields UNKNOWN, as does "unknown" itself.
         */
        fun fromValue(value: String): MDFormComponentType = when (value) {
            TEXT_AREA.internalName -> TEXT_AREA
            TEXT_INPUT.internalName -> TEXT_INPUT
            RADIO_BUTTONS.internalName -> RADIO_BUTTONS
            CHECKBOXES.internalName -> CHECKBOXES
            RATING_1_TO_7.internalName -> RATING_1_TO_7
            RATING_1_TO_10.internalName -> RATING_1_TO_10
            RATING_0_TO_10.internalName -> RATING_0_TO_10
            RATING.internalName -> RATING
            NPS.internalName -> NPS
            DROPDOWN.internalName -> DROPDOWN
            MEDIA_CAPTURE.internalName -> MEDIA_CAPTURE
            IMAGE.internalName -> IMAGE
            EMAIL.internalName -> EMAIL
            TEXT.internalName -> TEXT
            else -> UNKNOWN
        }
    }
}
