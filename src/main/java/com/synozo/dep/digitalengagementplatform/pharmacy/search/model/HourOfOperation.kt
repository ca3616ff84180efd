package com.synozo.dep.digitalengagementplatform.pharmacy.search.model

/**
 * The hours shown for the selected day: whether it is open, open all day, and the text to show.
 */
data class HourOfOperation(
    val open: Boolean,
    val open24Hours: Boolean,
    val hourOfOperationString: String,
)
