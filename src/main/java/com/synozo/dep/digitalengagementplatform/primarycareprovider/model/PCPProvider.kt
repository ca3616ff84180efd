/*
 * Models one primary care provider parsed by Jackson from JSON, with unknown keys ignored, and
 * derives display strings from the raw fields. The derived values are computed in the class body
 * from constructor values, so they are never parcelled and are rebuilt whenever createFromParcel
 * or copy calls the constructor. writeToParcel and CREATOR must stay in lockstep: fields are
 * written and read in the same order, with an int flag before the nullable badges and
 * affiliations.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.utils.formatSsn
import java.text.DecimalFormat

@JsonIgnoreProperties(ignoreUnknown = true)
data class PCPProvider(

    @param:JsonProperty("providerId") val providerId: String?,
    @param:JsonProperty("providerName") val providerName: String?,
    @param:JsonProperty("providerType") val providerType: String?,
    @param:JsonProperty("locationId") val locationId: String?,
    @param:JsonProperty("contractId") val contractId: String?,
    @param:JsonProperty("longitude") val longitude: String?,
    @param:JsonProperty("latitude") val latitude: String?,
    @param:JsonProperty("distance") val distance: String?,
    @param:JsonProperty("phone") val phone: String?,
    @param:JsonProperty("addressLine1") val addressLine1: String?,
    @param:JsonProperty("city") val city: String?,
    @param:JsonProperty("state") val state: String?,
    @param:JsonProperty("zipCode") val zipCode: String?,
    @param:JsonProperty("memberSapphireNetworkId") val memberSapphireNetworkId: String?,
    @param:JsonProperty("providerDetailsUrl") val providerDetailsUrl: String?,
    @param:JsonProperty("badges") val badges: List<BadgeInfo>?,
    @param:JsonProperty("identifiers") val identifiers: List<PCPIdentifier>,
    @param:JsonProperty("affiliations") val affiliations: Affiliations?,
    @param:JsonProperty("specialties") val specialties: Specialty,
    @param:JsonProperty("sanitas_provider") val sanitasProvider: Boolean,
    @param:JsonProperty("primary_specialty") val primarySpecialty: String?,
    @param:JsonProperty("accepting_new_patients") val _acceptingNewPatients: String?,
    @param:JsonProperty("degree_types") val degreeTypes: List<String>?,
) : Parcelable {

    // Only the first degree is shown: degreeTypes of MD and DO yields the suffix ", MD"; a null or
    // empty list adds nothing.
    private val degreeSuffix: String = if (degreeTypes.isNullOrEmpty()) "" else ", ${degreeTypes[0]}"
    val providerNameAndDegree: String = "$providerName$degreeSuffix"

    // Falls back to an empty string when specialties holds no list or an empty one.
    private val specialtyName: String = specialties.specialties?.getOrNull(0)?.name ?: ""

    // Exact, case-sensitive match: only "Y" gives true; "y", "N" or null give false, since equals
    // on a null String? returns false instead of throwing.
    val acceptingNewPatients = _acceptingNewPatients.equals("Y")

    val fullAddress = buildString {
        append(addressLine1)
        append(", $city")
        append(", $state")
        append(" ${zipCode?.formatSsn()}")
    }

    // primarySpecialty wins even when it is an empty string; only null falls back to the first
    // entry of specialties.
    val specialty: String = primarySpecialty ?: specialtyName

    // The "#.#" pattern keeps at most one decimal and drops a trailing zero: "3.46" becomes "3.5"
    // and "2.0" becomes "2". A null distance leaves this null, while a non-numeric one makes
    // toFloat throw NumberFormatException during construction.
    val distanceFormatted: String? = distance?.toFloat()?.let { DecimalFormat("#.#").format(it) }

    // The first identifier whose typeCode is "SID" supplies the group number; with none, both the
    // number and its "#" prefix are omitted.
    private val sidValue = identifiers.find { it.typeCode == "SID"}?.value ?: ""
    val medicalGroupNumber = if (sidValue.isNotEmpty()) "#${sidValue}" else ""
    val medicalGroupName = affiliations?.groupAffiliations?.firstOrNull()?.name ?: ""
    // A space always separates the parts, so name "Alpha" with value "123" gives "Alpha #123", and
    // a provider with neither gives a single space.
    val medicalGroupNameAndNumber: String = "$medicalGroupName $medicalGroupNumber"
    // Null badges count as no badge.
    private val hasSlpcpBadge = badges?.any { it.typeCode == "SLPCP"} ?: false

    fun isSlpcpBadge() = hasSlpcpBadge

    override fun describeContents(): Int {
        return 0
    }

    // The sequence written here is the parcel format; adding, removing or reordering a field needs
    // the same change in createFromParcel, or every later read lands on the wrong data.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(providerId)
        out.writeString(providerName)
        out.writeString(providerType)
        out.writeString(locationId)
        out.writeString(contractId)
        out.writeString(longitude)
        out.writeString(latitude)
        out.writeString(distance)
        out.writeString(phone)
        out.writeString(addressLine1)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zipCode)
        out.writeString(memberSapphireNetworkId)
        out.writeString(providerDetailsUrl)

        // 0 marks a null list; 1 is followed by the size and each badge, so the reader can tell
        // null from empty.
        if (badges == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(badges.size)
            badges.forEach { it.writeToParcel(out, flags) }
        }

        // writing non-nullable identifiers list
        out.writeInt(identifiers.size)
        identifiers.forEach { it.writeToParcel(out, flags) }

        if (affiliations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            affiliations.writeToParcel(out, flags)
        }

        // Written without a presence flag because specialties is non-nullable, so the reader
        // always expects one Specialty here.
        specialties.writeToParcel(out, flags)
        out.writeInt(if (sanitasProvider) 1 else 0)

        out.writeString(primarySpecialty)
        out.writeString(_acceptingNewPatients)

        // writeStringList records a null list distinctly and createStringArrayList returns null
        // for it, so degreeTypes needs no separate flag.
        out.writeStringList(degreeTypes)
    }

    companion object CREATOR : Parcelable.Creator<PCPProvider> {

        override fun createFromParcel(parcel: Parcel): PCPProvider {
            val providerId = parcel.readString()
            val providerName = parcel.readString()
            val providerType = parcel.readString()
            val locationId = parcel.readString()
            val contractId = parcel.readString()
            val longitude = parcel.readString()
            val latitude = parcel.readString()
            val distance = parcel.readString()
            val phone = parcel.readString()
            val addressLine1 = parcel.readString()
            val city = parcel.readString()
            val state = parcel.readString()
            val zipCode = parcel.readString()
            val memberSapphireNetworkId = parcel.readString()
            val providerDetailsUrl = parcel.readString()
            // Mirrors the badge flag: 0 restores null, otherwise the size is read and that many
            // BadgeInfo values follow.
            val badges = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<BadgeInfo>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<BadgeInfo>().createFromParcel(parcel))
                    }
                }
            }

            // No flag precedes identifiers because the writer never emits one; a size of 0 yields
            // an empty list.
            val identifiersSize = parcel.readInt()
            val identifiers = ArrayList<PCPIdentifier>(identifiersSize).apply {
                repeat(identifiersSize) {
                    add(PCPIdentifier.CREATOR.createFromParcel(parcel))
                }
            }

            val affiliations = if (parcel.readInt() == 0) null else parcelableCreator<Affiliations>().createFromParcel(parcel)
            val specialties = Specialty.CREATOR.createFromParcel(parcel)
            val sanitasProvider = (parcel.readInt() != 0)
            val primarySpecialty = parcel.readString()
            val acceptingNewPatients = parcel.readString()
            val degreeTypes = parcel.createStringArrayList()

            // Arguments go positionally in constructor order, and building through the constructor
            // recomputes every derived display field.
            return PCPProvider(
                providerId,
                providerName,
                providerType,
                locationId,
                contractId,
                longitude,
                latitude,
                distance,
                phone,
                addressLine1,
                city,
                state,
                zipCode,
                memberSapphireNetworkId,
                providerDetailsUrl,
                badges,
                identifiers,
                affiliations,
                specialties,
                sanitasProvider,
                primarySpecialty,
                acceptingNewPatients,
                degreeTypes
            )
        }

        override fun newArray(size: Int): Array<PCPProvider?> {
            return arrayOfNulls(size)
        }
    }
}
