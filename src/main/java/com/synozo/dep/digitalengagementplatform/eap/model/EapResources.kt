/*
 * The EapResourceResponseDTO built by EapResourceResponse.toEapResources, with non-null title and
 * content.
 */
package com.synozo.dep.digitalengagementplatform.eap.model

data class EapResources(
    override val title: String,
    override val content: String,
    override val resources: List<EapResourceDTO>
): EapResourceResponseDTO
