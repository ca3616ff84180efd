package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

/*
 * CoverageItemInfo contains the CoverageTypes, Title, Icon, Card Color, Plan Type and Effective Date of each individual Coverage Card
 */
data class CoverageItemInfo(
    val cardType: CoverageTypes,
    @StringRes val title : Int,

    @RawRes val imageIcon: Int,

    @ColorRes val cardColor: Int,

    val planType: String,

    val effectiveDate: String?
)
