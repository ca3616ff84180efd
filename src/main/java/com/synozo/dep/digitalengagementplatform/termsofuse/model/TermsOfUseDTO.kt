/*
 * Screen-ready terms-of-use title, joined content text and version.
 */
package com.synozo.dep.digitalengagementplatform.termsofuse.model

data class TermsOfUseDTO(
    val touTitle: String,
    val touContent: String,
    val version: String
)
