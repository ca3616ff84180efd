/*
 * Holds a primary care provider's details for display and writes them to and reads them from an
 * Android Parcel. The display values (the first address as one line, the first specialty's
 * description, and whether the effective date has arrived) are computed once from the constructor
 * arguments when the object is built. Serialization is written by hand, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order. equals, hashCode and toString cover
 * the ten constructor properties and none of the derived values.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.TypesAndSpecialties
import com.synozo.dep.digitalengagementplatform.utils.formatZip
import java.time.LocalDate

class PrimaryCareProviderUIModel(
    val addresses: List<AddressUIModel>,
    val effectiveDate: LocalDate,
    val fullName: String,
    val phoneNumber: String,
    val providerNumber: String,
    val providerUrl: String? = null,
    val specialties: List<TypesAndSpecialties>? = null,
    val affiliations: List<AffiliationUIModel>? = null,
    val languages: List<String>? = null,
    val pcpType: PCPType = PCPType.PRIMARY_CARE_PROVIDER
) : Parcelable {

    /**
     * Built from the first address only; an empty address list gives an empty string.
     */
    val fullAddress = formatFullAddress()
    /**
     * A null or empty specialties list gives an empty string, but a first entry whose specialty or
     * description is null gives null.
     */
    val mainSpecialty = if (!specialties.isNullOrEmpty()) specialties[0].specialty?.description else ""
    /**
     * Evaluated once against the device's date at construction, so an effective date of today
     * counts as effective, and a kept instance does not change after midnight while a copy rebuilt
     * from a Parcel re-evaluates it.
     */
    private val effectiveNow = effectiveDate <= LocalDate.now()

    private fun formatFullAddress(): String {

        fun getFormattedAddress(model: AddressUIModel?) = when {
            model == null -> ""
            // addressLine2 is joined with a space only when non-empty, e.g. "1 Main St Apt 4,
            // Springfield, IL " followed by the zip as formatZip renders it, and otherwise is left
            // out with no extra space.
            model.addressLine2.isNotEmpty() -> {
                "${model.addressLine1} ${model.addressLine2}, ${model.city}, ${model.state} ${formatZip(model.zip)}"
            }

            else -> {
                "${model.addressLine1}, ${model.city}, ${model.state} ${formatZip(model.zip)}"
            }
        }
        return getFormattedAddress(addresses.firstOrNull())
    }

    /**
     * Null when there are no addresses.
     */
    val addressLine1 = addresses.firstOrNull()?.addressLine1

    fun isEffective() = effectiveNow

    // Lists are read as a size followed by the items; nullable lists carry a presence flag first.
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { AddressUIModel.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as LocalDate,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { TypesAndSpecialties.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { AffiliationUIModel.CREATOR.createFromParcel(parcel) },
        parcel.createStringArrayList(),
        PCPType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimaryCareProviderUIModel) return false

        return addresses == other.addresses &&
                effectiveDate == other.effectiveDate &&
                fullName == other.fullName &&
                phoneNumber == other.phoneNumber &&
                providerNumber == other.providerNumber &&
                providerUrl == other.providerUrl &&
                specialties == other.specialties &&
                affiliations == other.affiliations &&
                languages == other.languages &&
                pcpType == other.pcpType
    }

    /**
     * Combines the same ten properties as equals, multiplying by 31 at each step, so equal
     * instances hash alike; a null URL or list contributes 0.
     */
    override fun hashCode(): Int {
        var result = addresses.hashCode()
        result = 31 * result + effectiveDate.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + providerNumber.hashCode()
        result = 31 * result + (providerUrl?.hashCode() ?: 0)
        result = 31 * result + (specialties?.hashCode() ?: 0)
        result = 31 * result + (affiliations?.hashCode() ?: 0)
        result = 31 * result + (languages?.hashCode() ?: 0)
        result = 31 * result + pcpType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrimaryCareProviderUIModel(" +
                "addresses=$addresses, " +
                "effectiveDate=$effectiveDate, " +
                "fullName=$fullName, " +
                "phoneNumber=$phoneNumber, " +
                "providerNumber=$providerNumber, " +
                "providerUrl=$providerUrl, " +
                "specialties=$specialties, " +
                "affiliations=$affiliations, " +
                "languages=$languages, " +
                "pcpType=$pcpType" +
                ")"
    }

    /**
     * The write order here must match the Parcel constructor's read order field for field, so
     * adding or moving a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(addresses.size)
            addresses.forEach { it.writeToParcel(this, flags) }
            writeSerializable(effectiveDate)
            writeString(fullName)
            writeString(phoneNumber)
            writeString(providerNumber)
            writeString(providerUrl)
            // The 0 or 1 flag comes before the size so the reader can tell a null list from an
            // empty one.
            if (specialties == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(specialties.size)
                specialties.forEach { it.writeToParcel(this, flags) }
            }
            if (affiliations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(affiliations.size)
                affiliations.forEach { it.writeToParcel(this, flags) }
            }
            // writeStringList accepts null, and createStringArrayList on the read side turns that
            // back into null.
            writeStringList(languages)
            // Stored by enum name and restored with valueOf, so renaming a PCPType constant makes
            // parcels written under the old name fail to read.
            writeString(pcpType.name)
        }
    }

    override fun describeContents() = 0

    /**
     * The Parcelable contract requires this creator, and newArray returns an all-null array for
     * the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PrimaryCareProviderUIModel> {
        override fun createFromParcel(parcel: Parcel): PrimaryCareProviderUIModel {
            return PrimaryCareProviderUIModel(parcel)
        }

        override fun newArray(size: Int): Array<PrimaryCareProviderUIModel?> {
            return arrayOfNulls(size)
        }
    }

}
