/*
 * Groups an image resource id, a color, a title and button text.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.summary

import androidx.compose.ui.graphics.Color

data class SpendingUIData(
    val imageRes: Int,
    val color: Color,
    val titleText: String,
    val buttonText: String
)
