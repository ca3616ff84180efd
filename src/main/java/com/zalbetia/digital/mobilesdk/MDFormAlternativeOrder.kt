/*
 * Maps a raw order string onto one of three ordering options.
 */
package com.zalbetia.digital.mobilesdk

enum class MDFormAlternativeOrder {
    RANDOM_ALL,
    RANDOM_EXCEPT_FOR_LAST,
    NONE;

    companion object {
        /**
         * Only exact uppercase names match; anything else becomes NONE.
         */
        fun fromValue(value: String): MDFormAlternativeOrder = when (value) {
            "RANDOM_ALL" -> RANDOM_ALL
            "RANDOM_EXCEPT_FOR_LAST" -> RANDOM_EXCEPT_FOR_LAST
            else -> NONE
        }
    }
}
