/*
 * Holds one selected answer's code and its optional readable description.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.data

data class AboutYouDetail(
    val code: String,
    val description: String?,
)
