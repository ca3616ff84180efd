/*
 * Holds optional display settings for a form component, each null when unset.
 */
package com.zalbetia.digital.mobilesdk

data class MDFormViewFormat(
    val selectionStyle: MDFormSelectionStyle? = null,
    val format: MDFormFormatType? = null,
    val showLabels: Boolean? = null,
    val maxLength: Int? = null,
    val numberOfLines: Int? = null,
    val alternativesOrder: MDFormAlternativeOrder? = null,
    val imageAlignment: MDImageAlignment? = null,
) {
    /**
     * False only when every field is null, as in MDFormViewFormat(); any one set field, even
     * showLabels = false, makes it true.
     */
    internal fun hasNonNullValues(): Boolean {
        return selectionStyle != null ||
                format != null ||
                showLabels != null ||
                maxLength != null ||
                numberOfLines != null ||
                alternativesOrder != null ||
                imageAlignment != null
    }
}
