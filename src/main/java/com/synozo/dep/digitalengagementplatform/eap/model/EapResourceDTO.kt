/*
 * The row contract that EapAdapter binds; a null or empty webTitle marks a phone row.
 */
package com.synozo.dep.digitalengagementplatform.eap.model

interface EapResourceDTO {
    val resourceTitle: String?
    val content: String?
    val webTitle: String?
    val webLink: String?
    val phoneTitle: String?
    val phoneLink: String?
}
