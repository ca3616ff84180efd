/*
 * A text block given as a string resource, with link and styling lists that default to empty, so
 * plain text needs neither.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

import androidx.annotation.StringRes
import com.synozo.dep.digitalengagementplatform.components.compose.common.LinkInfo
import com.synozo.dep.digitalengagementplatform.components.compose.common.StyledText

data class Paragraph(
    @StringRes val content: Int,
    val linkInfo: List<LinkInfo> = emptyList(),
    val styledText: List<StyledText> = emptyList()
)
