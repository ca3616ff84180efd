/*
 * The UI contract for a whole EAP page; its text fields are non-null.
 */
package com.synozo.dep.digitalengagementplatform.eap.model

interface EapResourceResponseDTO {
    val title: String
    val content: String
    val resources: List<EapResourceDTO>
}
