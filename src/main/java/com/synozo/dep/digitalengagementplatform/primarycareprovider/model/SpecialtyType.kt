/*
 * Holds a code and description pair read from JSON, ignoring unknown keys, and sends it through an
 * Android Parcel by writing both strings in a fixed order that CREATOR reads back in the same
 * order.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SpecialtyType(
    @JsonProperty("code") val code: String?,
    @JsonProperty("description") val description: String?
) : Parcelable {
    /**
     * TypesAndSpecialties calls this directly to embed each nested pair, so adding a field here
     * also shifts that class's parcel layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpecialtyType> {
        override fun createFromParcel(parcel: Parcel): SpecialtyType {
            return SpecialtyType(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SpecialtyType?> {
            return arrayOfNulls(size)
        }
    }
}
