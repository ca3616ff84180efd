/*
 * Maps a raw alignment string to an enum value.
 */
package com.zalbetia.digital.mobilesdk

enum class MDImageAlignment {
    CENTER, LEFT, RIGHT, UNKNOWN;

    companion object {
        /**
         * Exact, case-sensitive match, so "Center" yields UNKNOWN.
         */
        fun fromValue(value: String): MDImageAlignment {
            return when (value) {
                "center" -> CENTER
                "left" -> LEFT
                "right" -> RIGHT
                else -> UNKNOWN
            }
        }
    }
}
