/*
 * A Jackson-read EAP response that turns itself into the UI model EapResources. It replaces null
 * text with empty strings and flattens each Resource's _links into web and phone fields.
 */
package com.synozo.dep.digitalengagementplatform.eap.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils

@JsonIgnoreProperties(ignoreUnknown = true)
data class EapResourceResponse(
    @JsonProperty("title")     val title: String?,
    @JsonProperty("content")   val content: String?,
    @JsonProperty("resources") val resources: List<Resource>,
    @JsonProperty("_links")    val links: NetworkLinks,
) {

    /**
     * A null top-level title or content becomes "", and resources keep their order.
     */
    fun toEapResources(): EapResources = EapResources(
        title = this.title ?: "",
        content = this.content ?: "",
        resources = this.mapResources()
    )

    private fun mapResources(): List<EapResource> {
        return resources.map {
            // Links are looked up under "web" and "phone", and a null map or missing key gives "".
            // For example, a resource with only a phone link gets webTitle "", so EapAdapter shows
            // it as a phone row.
            EapResource(
                resourceTitle = it.title ?: "",
                content = it.content ?: "",
                webTitle = it.links.links?.get("web")?.title ?: "",
                webLink = it.links.links?.get("web")?.href ?: "",
                phoneTitle = it.links.links?.get("phone")?.title ?: "",
                phoneLink = PhoneUtils.formatDashesAlt(it.links.links?.get("phone")?.href ?: "")
            )
        }
    }
}
