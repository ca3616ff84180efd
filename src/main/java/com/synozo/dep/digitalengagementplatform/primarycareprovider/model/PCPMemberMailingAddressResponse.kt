/*
 * Reads a member's mailing address from JSON and formats it as one display string.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.utils.capitalizeWords

@JsonIgnoreProperties(ignoreUnknown = true)
data class PCPMemberMailingAddressResponse(
    @JsonProperty("mailingAddress")
    val mailingAddress: MailingAddress?
) {
    /**
     * Computed once at construction. A null part is printed as the text null, so a null
     * mailingAddress yields "\nnull\nnull, null null".
     */
    val fullAddress = "\n${mailingAddress?.streetAddress?.capitalizeWords()}\n" +
        "${mailingAddress?.city?.capitalizeWords()}," +
        " ${mailingAddress?.state} ${mailingAddress?.zipCode}"
}
