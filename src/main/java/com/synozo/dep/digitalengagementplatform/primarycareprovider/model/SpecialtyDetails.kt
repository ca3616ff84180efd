/*
 * Holds a numeric id and a name for one specialty, mapped from JSON by Jackson and passed as a
 * Parcelable by writing the id, then the name.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SpecialtyDetails (
    @JsonProperty("id") val id: Int,
    @JsonProperty("name") val name: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<SpecialtyDetails> {
        override fun createFromParcel(parcel: Parcel): SpecialtyDetails {
            return SpecialtyDetails(
                parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SpecialtyDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialtyDetails> = Creator()
    }
}
