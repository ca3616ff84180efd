/*
 * Wraps the contacts list of a summary response. The list is null when the JSON leaves it out.
 */
package com.synozo.dep.digitalengagementplatform.contact

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class ContactSummaryResponse(
    @JsonProperty("contacts") val contacts: List<Contact>?
) : Parcelable
