/*
 * Holds fixed density-independent spacing values for Compose layouts, each named by its size in
 * dp; for example, spacing16 is 16.dp.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common.styles

import androidx.compose.ui.unit.dp

/**
 * These are plain Dp constants, so unlike the color getters they can be read outside composition.
 * The steps are uneven, jumping from 40 to 62 and then 96.
 */
object DepSpacing {
    val spacing0 = 0.dp
    val spacing2 = 2.dp
    val spacing4 = 4.dp
    val spacing6 = 6.dp
    val spacing8 = 8.dp
    val spacing10 = 10.dp
    val spacing12 = 12.dp
    val spacing14 = 14.dp
    val spacing16 = 16.dp
    val spacing18 = 18.dp
    val spacing20 = 20.dp
    val spacing22 = 22.dp
    val spacing24 = 24.dp
    val spacing26 = 26.dp
    val spacing28 = 28.dp
    val spacing30 = 30.dp
    val spacing32 = 32.dp
    val spacing36 = 36.dp
    val spacing40 = 40.dp
    val spacing62 = 62.dp
    val spacing96 = 96.dp
}
