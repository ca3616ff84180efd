/*
 * The data-class form of EapResourceDTO; EapResourceResponse builds these, putting empty strings
 * in place of missing values.
 */
package com.synozo.dep.digitalengagementplatform.eap.model

data class EapResource(
    override val resourceTitle: String?,
    override val content: String?,
    override val webTitle: String?,
    override val webLink: String?,
    override val phoneTitle: String?,
    override val phoneLink: String?
): EapResourceDTO
