/*
 * Daily or monthly date picking, read from JSON as lowercase "daily" or "monthly".
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui

import com.fasterxml.jackson.annotation.JsonProperty

enum class DateSelectionType {
    @JsonProperty("daily")
    DAILY,

    @JsonProperty("monthly")
    MONTHLY
}
