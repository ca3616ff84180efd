/*
 * Holds a phone number and a tty value, read from JSON by Jackson with unknown keys ignored, and
 * passed between Android components as a Parcelable.
 */
package com.synozo.dep.digitalengagementplatform.contact

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Phone(
    @JsonProperty("number") val number: String?,
    @JsonProperty("tty") val tty: String?
): Parcelable {
    /**
     * Reads the two strings in the same order that writeToParcel writes them. Swapping either side
     * would put the number into tty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(tty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Phone> {
        override fun createFromParcel(parcel: Parcel): Phone {
            return Phone(parcel)
        }

        override fun newArray(size: Int): Array<Phone?> {
            return arrayOfNulls(size)
        }
    }
}
