/*
 * Parses lowercase selection-style strings; unrecognised or differently cased input becomes
 * UNKNOWN.
 */
package com.zalbetia.digital.mobilesdk

enum class MDFormSelectionStyle {
    ACCUMULATE,
    SINGLE,
    UNKNOWN;

    companion object {
        fun fromValue(value: String): MDFormSelectionStyle = when (value) {
            "accumulate" -> ACCUMULATE
            "single" -> SINGLE
            else -> UNKNOWN
        }
    }
}
