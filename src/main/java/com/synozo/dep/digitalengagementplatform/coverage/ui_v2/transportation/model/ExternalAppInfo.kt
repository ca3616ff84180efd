/*
 * Describes an external app to send users to, using string-resource labels and a Link to open it.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

import androidx.annotation.StringRes
import com.synozo.dep.digitalengagementplatform.network.Link

data class ExternalAppInfo(
    @StringRes val title: Int,
    @StringRes val appName: Int,
    @StringRes val externalLinkText: Int,
    val externalLink: Link,
    @StringRes val appDesc: Int
)
