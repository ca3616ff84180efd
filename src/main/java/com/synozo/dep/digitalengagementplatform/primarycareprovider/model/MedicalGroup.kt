/*
 * Models a medical group read from JSON, skipping unknown keys, and lets Android pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay mirror images.
 * Both handle a presence flag, then the address count and each address, then four strings in the
 * same order. When Android rebuilds the object, the CREATOR companion calls that constructor.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MedicalGroup(
    @JsonProperty("addresses") val providerAddresses: List<ProviderAddress>?,
    @JsonProperty("effectiveDate") val effectiveDate: String?,
    @JsonProperty("groupName") val groupName: String?,
    @JsonProperty("phoneNumber") val phoneNumber: String?,
    @JsonProperty("siteNumber") val siteNumber: String?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null address list
        if (parcel.readInt() == 0) {
            null
        } else {
            val providerAddresses = ArrayList<ProviderAddress>()
            // This reads the count that writeToParcel wrote. For a count of 2, the loop reads two
            // addresses through ProviderAddress.CREATOR. For 0, the range 0..-1 is empty, so the
            // result is an empty list rather than null.
            val providerAddressesCount = parcel.readInt()
            for (i in 0..providerAddressesCount-1){
                providerAddresses.add(ProviderAddress.CREATOR.createFromParcel(parcel))
            }

            providerAddresses
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (providerAddresses == null) {
            parcel.writeInt(0)
        } else {
            // Writing 1 before the size tells the reader that a list follows. A null list writes
            // only the 0 flag and nothing else.
            parcel.writeInt(1)
            parcel.writeInt(providerAddresses.size)
            providerAddresses.forEach(){
                it.writeToParcel(parcel, flags)
            }
        }
        // These four writes must keep the constructor's readString order: effectiveDate,
        // groupName, phoneNumber, siteNumber. Swapping two would quietly swap those fields when
        // the object is read back.
        parcel.writeString(effectiveDate)
        parcel.writeString(groupName)
        parcel.writeString(phoneNumber)
        parcel.writeString(siteNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedicalGroup> {
        override fun createFromParcel(parcel: Parcel): MedicalGroup {
            return MedicalGroup(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<MedicalGroup?> {
            return arrayOfNulls(size)
        }
    }

}
