package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

import androidx.annotation.StringRes

/**
 * A titled block of transportation content: both parts are string resources.
 */
data class Article(
    @StringRes val title: Int,
    @StringRes val content: Int
)
