/*
 * Holds an optional value and label; hasNonNullValues reports whether either is set.
 */
package com.zalbetia.digital.mobilesdk

data class MDFormAutocompleteAttribute(
    val value: String? = null,
    val label: String? = null
) {
    internal fun hasNonNullValues(): Boolean = value != null || label != null
}
