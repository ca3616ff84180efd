/*
 * Holds fixed text sizes in scale-independent pixels for Compose text, named by value, so
 * textUnit14 is 14.sp and scales with the user's font-size setting.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common.styles

import androidx.compose.ui.unit.sp

object DepTextUnits {
    val textUnit4 = 4.sp
    val textUnit6 = 6.sp
    val textUnit8 = 8.sp
    val textUnit10 = 10.sp
    val textUnit12 = 12.sp
    val textUnit14 = 14.sp
    val textUnit16 = 16.sp
    val textUnit18 = 18.sp
    val textUnit20 = 20.sp
    val textUnit22 = 22.sp
    val textUnit24 = 24.sp
    val textUnit26 = 26.sp
    val textUnit28 = 28.sp
    /**
     * This is the largest size, with no step between 28 and 38.
     */
    val textUnit38 = 38.sp
}
