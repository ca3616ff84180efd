/*
 * Holds one contact entry that Jackson parses from JSON, ignoring unknown fields; it can be passed
 * as a Parcelable, and getLabelText turns its label into a localized title.
 */
package com.synozo.dep.digitalengagementplatform.contact

import android.content.Context
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.android.providerfinderil.R
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class Contact(
    @JsonProperty("label") val label: ContactLabel?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("phone") val phone: Phone?,
    @JsonProperty("operationHours") val operationHours: List<OperationHours>?
) : Parcelable {

    /**
     * Each known ContactLabel maps to one string resource. A null label falls to the else branch
     * and yields a fixed name that is not localized.
     */
    fun getLabelText(context: Context): String = when (label) {
        ContactLabel.HEALTH_ADVOCATE -> context.getString(R.string.health_advocacy_solutions)
        ContactLabel.BENEFIT_VALUE_ADVISOR -> context.getString(R.string.benefit_value_advisor)
        ContactLabel.DENTAL_SERVICE -> context.getString(R.string.dental_service)
        ContactLabel.TECHNICAL_SUPPORT -> context.getString(R.string.technical_help)
        ContactLabel.CUSTOMER_SERVICE -> context.getString(R.string.customer_service)
        ContactLabel.PHARMACY_NUMBER -> context.getString(R.string.pharmacy_service)
        ContactLabel.NURSE_LINE -> context.getString(R.string.bilingual_nurseline_24_7)
        else -> "Acme Health"
    }
}
