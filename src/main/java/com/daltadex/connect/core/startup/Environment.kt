package com.daltadex.connect.core.startup

/**
 * The supported environments.
 */
enum class Environment(val code: String) {
    UK(""),
    US(""),
    TC(""),
    IN(""),
    CA(""),
    SG(""),
    LDN(""),
    SYDNEY(""),
    AZURE_US("azureus");

    companion object {
        /**
         * Allow case-insensitive comparison when finding [Environment] by a string code name
         *
         * @param value a string representing short name.
         * @return An instance of the `enum` or `null`.
         */
        fun fromCode(value: String): Environment? {
            return entries.firstOrNull { it.code.equals(value, ignoreCase = true) }
        }
    }
}
