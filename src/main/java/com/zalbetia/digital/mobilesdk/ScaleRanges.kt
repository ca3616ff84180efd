/*
 * Integer ranges that bound scale answers, all inclusive at both ends.
 */
package com.zalbetia.digital.mobilesdk

/** Accepted answers of the scale components. */
internal object NpsScaleRange {
    val range = 0..10
}

internal object RatingScaleRange {
    val range = 1..5
}

internal object RatingOneToSevenRange {
    val range = 1..7
}

internal object RatingOneToTenRange {
    val range = 1..10
}

internal object RatingRange {
    /**
     * Because this is a function, each call builds a new 0..10 range.
     */
    fun range() = 0..10
}
