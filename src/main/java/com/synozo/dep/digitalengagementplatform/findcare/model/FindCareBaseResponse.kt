/*
 * JSON model for the Find Care base response; it ignores unknown fields and derives link
 * availability from the _links object. Each check converts links with toLinks() and treats a null
 * result as no link.
 */
package com.synozo.dep.digitalengagementplatform.findcare.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.NurseLineEntity
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

@JsonIgnoreProperties(ignoreUnknown = true)
data class FindCareBaseResponse(
    @param:JsonProperty("nurseline") val nurseline: NurseLineEntity?,
    @param:JsonProperty("ipfSite") val ipfSite: String?,
    @param:JsonProperty("_links") val links: NetworkLinks?
) {
    /**
     * Case-insensitive, so "internal" also matches; a null ipfSite gives false.
     */
    fun isInternal(): Boolean = ipfSite?.uppercase() == "INTERNAL"

    /**
     * True if any telehealth, punch-out, provider PDF, Medicare, dental or primary care link is
     * present. The Teladoc app case counts only when both its package name and its store link
     * exist.
     */
    private fun hasTelehealthOrPunchOutLink() =
        (links?.toLinks()?.hasDrOnDemandLink() == true ||
                links?.toLinks()?.hasTeladocLink() == true ||
                links?.toLinks()?.hasMdLiveLink() == true ||
                links?.toLinks()?.hasMdLiveSsoLink() == true ||
                links?.toLinks()?.hasProviderFinderPdf() == true ||
                links?.toLinks()?.hasMedicareGovLink() == true ||
                links?.toLinks()?.primaryCareProvidersLinkV2 != null ||
                links?.toLinks()?.hasDentalLink() == true ||
                (links?.toLinks()?.hasTeladocAppPackageName() == true &&
                        links?.toLinks()?.hasTeladocAppStoreLink() == true))

    /**
     * Needs both a Sapphire or Zelis SSO link and the provider finder SSO link; either one alone
     * gives false.
     */
    private fun hasProviderFinderSso() =
        (hasSapphireOrZelisSso() && links?.toLinks()?.hasProviderFinderSsoLink() == true)

    fun hasMdLiveAccess() =
        links?.toLinks()?.hasMdLiveLink() == true ||
                links?.toLinks()?.hasMdLiveSsoLink() == true

    fun hasSapphireOrZelisSso() =
        links?.toLinks()?.hasSapphireSsoLink() == true ||
                links?.toLinks()?.hasZelisSsoLink() == true


    /**
     * True when the response offers any provider finder SSO or any link checked in
     * hasTelehealthOrPunchOutLink.
     */
    fun hasAnyLink() =
        hasProviderFinderSso() || hasTelehealthOrPunchOutLink()
}
