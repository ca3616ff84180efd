/*
 * Carries an identifier value and its type code, read from JSON by Jackson with unknown properties
 * ignored and passed between Android components as a Parcelable. writeToParcel writes value then
 * typeCode, and createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PCPIdentifier(
    @JsonProperty("value") val value: String?,
    @JsonProperty("type_code") val typeCode: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PCPIdentifier> {
        override fun createFromParcel(parcel: Parcel): PCPIdentifier {
            return PCPIdentifier(
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<PCPIdentifier?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(value)
            writeString(typeCode)
        }
    }
}
