/*
 * Defines the display model for one pharmacy and a mapping into it from the network Pharmacy
 * model. The mapping copies each field as is, so a field added to PharmacyUI needs a matching
 * source value in toPharmacyUI. formatAddress builds one address line each time it is read, e.g.
 * "12 Main St Suite 4 Springfield, IL 62701".
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.model

/**
 * Only streetAddressLine2 and websiteUrl may be null.
 */
data class PharmacyUI(
    val pharmacyId: String,
    val ncpdp: String,
    val name: String,
    val streetAddressLine1: String,
    val streetAddressLine2: String?,
    val city: String,
    val state: String,
    val zip: String,
    val phone: String,
    val preferredPharmacy: Boolean,
    val walkInClinic: Boolean,
    val immunizationProvided: Boolean,
    val driveUpWindow: Boolean,
    val hoursOfOperation: List<HoursOfOperation>,
    val openNow: Boolean,
    val websiteUrl: String?,
    val geoLocation: GeoLocation
) {
    // A blank second address line is left out of the formatted address
    val formatAddress: String
        get() = "$streetAddressLine1 ${if (streetAddressLine2.isNullOrBlank()) "" else streetAddressLine2} $city, $state $zip"
}

/**
 * Does no conversion or filtering, and nullable fields stay null.
 */
fun Pharmacy.toPharmacyUI(): PharmacyUI =
    PharmacyUI(
        pharmacyId = this.pharmacyId,
        ncpdp = this.ncpdp,
        name = this.name,
        streetAddressLine1 = this.streetAddressLine1,
        streetAddressLine2 = this.streetAddressLine2,
        city = this.city,
        state = this.state,
        zip = this.zip,
        phone = this.phone,
        preferredPharmacy = this.preferredPharmacy,
        walkInClinic = this.walkInClinic,
        immunizationProvided = this.immunizationProvided,
        driveUpWindow = this.driveUpWindow,
        hoursOfOperation = this.hoursOfOperation,
        openNow = this.openNow,
        websiteUrl = this.websiteUrl,
        geoLocation = this.geoLocation
    )
