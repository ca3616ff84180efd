/*
 * Describes a provider's type, specialty and sub-specialty with an effective date and an end date,
 * mapped from JSON with unknown keys ignored. For Parcel transport it writes the two date strings,
 * then each nested SpecialtyType behind a 0/1 presence flag. CREATOR reads them back in exactly
 * that sequence.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TypesAndSpecialties(
    @JsonProperty("effectiveDate") val effectiveDate: String?,
    @JsonProperty("endDate") val endDate: String?,
    @JsonProperty("providerType") val providerType: SpecialtyType?,
    @JsonProperty("specialty") val specialty: SpecialtyType?,
    @JsonProperty("subSpecialty") val subSpecialty: SpecialtyType?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(effectiveDate)
        parcel.writeString(endDate)

        // The flag lets a null SpecialtyType survive the round trip: 0 means absent, and 1 means
        // the nested code and description strings follow.
        if (providerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            providerType.writeToParcel(parcel, flags)
        }

        if (specialty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specialty.writeToParcel(parcel, flags)
        }

        if (subSpecialty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subSpecialty.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypesAndSpecialties> {
        override fun createFromParcel(parcel: Parcel): TypesAndSpecialties {
            // Arguments are evaluated left to right, so each readInt consumes the flag just before
            // its own nested read. For example, flags 1, 0, 1 give providerType and subSpecialty
            // set and specialty null.
            return TypesAndSpecialties(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SpecialtyType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SpecialtyType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SpecialtyType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TypesAndSpecialties?> {
            return arrayOfNulls(size)
        }
    }
}
