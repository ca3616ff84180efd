/*
 * Maps the JSON terms-of-use response by its field names. TermsOfUseViewModel reads title,
 * versionId and each reference's description, and never reads label or path.
 */
package com.synozo.dep.digitalengagementplatform.termsofuse.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TermsOfUseResponse(
    @JsonProperty("title")
    val title: String,
    @JsonProperty("label")
    val label: String,
    @JsonProperty("versionId")
    val versionId : String,
    @JsonProperty("path")
    val path : String,
    @JsonProperty("urlAssetReferences")
    val urlAssetReferences : List<UrlAssetReference>
)
