/*
 * Parcelable model that keeps only the JSON "_links" object of a base resource response; Jackson
 * ignores every other property on read.
 */
package com.synozo.dep.digitalengagementplatform.baseResource

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class BaseResourceResponse(
    @JsonProperty("_links")
    val links: NetworkLinks?
) : Parcelable
