/*
 * Describes one provider, with name parts, number, effective date, phone, and lists of addresses
 * and types and specialties, mapped from JSON by Jackson and passed between Android components as
 * a Parcelable. writeToParcel writes six strings, then the addresses list, then the
 * typesAndSpecialty list, each list as a presence flag, a size and its items.
 * Creator.createFromParcel reads them back in that order and hands list items to
 * ProviderAddress.CREATOR and TypesAndSpecialties.CREATOR. A field added or moved must change both
 * sides at once, or the reads after it fall out of step.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PrimaryCareProvider(
    @JsonProperty("firstName") val firstName: String?,
    @JsonProperty("middleName") val middleName: String?,
    @JsonProperty("lastName") val lastName: String?,
    @JsonProperty("providerNumber") val providerNumber: String?,
    @JsonProperty("effectiveDate") val effectiveDate: String?,
    @JsonProperty("phoneNumber") val phoneNumber: String?,
    @JsonProperty("addresses") val addresses: List<ProviderAddress>?,
    @JsonProperty("typesAndSpecialties") val typesAndSpecialty: List<TypesAndSpecialties>?
    )  : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(providerNumber)
        parcel.writeString(effectiveDate)
        parcel.writeString(phoneNumber)
        // Each list: a presence flag, then the size and each item.
        if (addresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addresses.size)
            for (address in addresses) {
                address.writeToParcel(parcel, flags)
            }
        }
        // This flag is written after the addresses, so a reader must consume the whole address
        // list before it. Example: two addresses and a null list write 1, 2, the two addresses,
        // then 0.
        if (typesAndSpecialty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typesAndSpecialty.size)
            for (specialties in typesAndSpecialty) {
                specialties.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<PrimaryCareProvider> {
        override fun createFromParcel(parcel: Parcel): PrimaryCareProvider {
            // Argument order matches the write order: six strings, then addresses, then types and
            // specialties.
            return PrimaryCareProvider(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                readAddresses(parcel),
                readTypesAndSpecialties(parcel)
            )
        }

        private fun readAddresses(parcel: Parcel): java.util.ArrayList<ProviderAddress>? {
            // Flag 0 means the list was null; otherwise the next int is the count, and an empty
            // list comes back as an empty ArrayList.
            return if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ProviderAddress>(size)
                for (i in 0 until size) {
                    list.add(ProviderAddress.CREATOR.createFromParcel(parcel))
                }
                return list
            }
        }

        private fun readTypesAndSpecialties(parcel: Parcel): java.util.ArrayList<TypesAndSpecialties>? {
            return if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TypesAndSpecialties>(size)
                for (i in 0 until size) {
                    list.add(TypesAndSpecialties.CREATOR.createFromParcel(parcel))
                }
                return list
            }
        }

        override fun newArray(size: Int): Array<PrimaryCareProvider?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrimaryCareProvider> = Creator()
    }
}
