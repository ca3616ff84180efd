/*
 * Holds one postal address, mapped from JSON by Jackson and passed between Android components as a
 * Parcelable. It writes its five nullable strings in a fixed order that Creator.createFromParcel
 * reads back in the same order.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProviderAddress(
    @JsonProperty("addressLine1") val addrLine1: String?,
    @JsonProperty("addressLine2") val addrLine2: String?,
    @JsonProperty("city") val city: String?,
    @JsonProperty("state") val state: String?,
    @JsonProperty("zip") val zipCode: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addrLine1)
        parcel.writeString(addrLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
    }

    class Creator : Parcelable.Creator<ProviderAddress> {
        override fun createFromParcel(parcel: Parcel): ProviderAddress {
            // These reads are positional: they must follow the order of writeToParcel, since the
            // strings carry no field names in the parcel.
            return ProviderAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ProviderAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderAddress> = Creator()
    }
}
