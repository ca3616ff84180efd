/*
 * Pairs a string resource id with the span style used to draw that string.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.annotation.StringRes
import androidx.compose.ui.text.SpanStyle

data class StyledText(
    @StringRes
    val textId: Int,
    val style: SpanStyle
)
