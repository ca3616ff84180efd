/*
 * One asset entry in the terms-of-use response. Only its description reaches the DTO, where it
 * becomes a piece of the content.
 */
package com.synozo.dep.digitalengagementplatform.termsofuse.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UrlAssetReference(
    @JsonProperty("title")
    val title: String,
    @JsonProperty("label")
    val label: String,
    @JsonProperty("path")
    val path : String,
    @JsonProperty("description")
    val description : String
)
