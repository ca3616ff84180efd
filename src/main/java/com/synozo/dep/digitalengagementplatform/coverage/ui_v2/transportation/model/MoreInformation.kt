/*
 * A titled section built from an ordered list of Paragraph entries.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

import androidx.annotation.StringRes

data class MoreInformation(
    @StringRes val title: Int,
    val paragraphs: List<Paragraph>
)
