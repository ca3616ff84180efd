/*
 * Holds a provider decoded from JSON and lets it pass between Android components as a Parcelable.
 * writeToParcel and CREATOR must handle the fields in the same order: the name, then the national
 * provider id, then a presence flag that is followed by the enum name only when the type is
 * present.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Provider(
    @JsonProperty("fullName")
    val fullName: String?,
    @JsonProperty("nationalProviderId")
    val nationProviderId: String?,
    @JsonProperty("providerTypeCode")
    val providerTypeCode: ProviderTypeCode?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fullName)
        out.writeString(nationProviderId)
        // A 0 or 1 flag marks null, because a null enum has no name to write. For REFERRED this
        // writes 1 and then the string REFERRED.
        if (providerTypeCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(providerTypeCode.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Provider> = object : Parcelable.Creator<Provider> {
            override fun createFromParcel(parcel: Parcel): Provider {
                // Reads the fields in write order. valueOf finds the constant by its name, not by
                // its value property.
                return Provider(
                    fullName = parcel.readString(),
                    nationProviderId = parcel.readString(),
                    providerTypeCode = if (parcel.readInt() == 0) null else ProviderTypeCode.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Provider?> {
                return arrayOfNulls(size)
            }
        }
    }
}
