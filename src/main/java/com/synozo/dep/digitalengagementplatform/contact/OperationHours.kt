/*
 * Holds one opening-hours range for a contact. Jackson reads it from JSON and ignores unknown
 * keys, and Android components pass it between them as a Parcelable.
 */
package com.synozo.dep.digitalengagementplatform.contact

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OperationHours(
    @JsonProperty("startDay")
    val startDay: Int,
    @JsonProperty("endDay")
    val endDay: Int,
    @JsonProperty("startTime")
    val startTime: String?,
    @JsonProperty("endTime")
    val endTime: String?,
    @JsonProperty("timeZone")
    val timeZone: String?,

    ) : Parcelable {

    /**
     * Fields must be read in the same order writeToParcel writes them: two ints, then three
     * strings, with null strings coming back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startDay)
        parcel.writeInt(endDay)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(timeZone)


    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationHours> = object : Parcelable.Creator<OperationHours> {
            override fun createFromParcel(parcel: Parcel): OperationHours {
                return OperationHours(parcel)
            }

            override fun newArray(size: Int): Array<OperationHours?> {
                return arrayOfNulls(size)
            }
        }
    }
}
