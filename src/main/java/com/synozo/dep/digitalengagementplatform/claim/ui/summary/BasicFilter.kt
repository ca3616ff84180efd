package com.synozo.dep.digitalengagementplatform.claim.ui.summary

/**
 * Represents a single filter whose equality is determined by [filterText].
 */
open class BasicFilter(
        val filterText: String,
        var extraText: String? = null
){
    /**
     * Only filterText counts, so extraText and subclass fields such as a DateRangeFilter's dates
     * are ignored. A DateRangeFilter equals a BasicFilter with the same text.
     */
    override fun equals(other: Any?): Boolean {
        return other is BasicFilter && other.filterText == filterText
    }

    /**
     * Hashes the same single field as equals so the filter behaves consistently in sets and maps.
     */
    override fun hashCode(): Int {
        return filterText.hashCode()
    }
}
