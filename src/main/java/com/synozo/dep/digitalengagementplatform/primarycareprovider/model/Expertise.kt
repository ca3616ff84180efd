/*
 * Holds an expertise type and its code from JSON, both nullable, and parcels them as two strings.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Expertise(
    @JsonProperty("type")
    val type: String?,
    @JsonProperty("type_code")
    val typeCode: String?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(typeCode)
    }

    companion object CREATOR : Parcelable.Creator<Expertise> {
        override fun createFromParcel(parcel: Parcel): Expertise {
            // No !! here because both fields accept null. The reads must follow the order in which
            // writeToParcel wrote type and then typeCode.
            return Expertise(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Expertise?> {
            return arrayOfNulls(size)
        }
    }
}
