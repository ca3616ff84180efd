/*
 * Sealed base type pairing a required code with an optional, nullable description.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.api

sealed class AboutYouDetailDTO (
    val code: String,
    val description: String?,
)
