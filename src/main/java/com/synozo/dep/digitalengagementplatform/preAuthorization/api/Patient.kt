/*
 * Holds a patient's first and last name, read from JSON, and carries them between components as a
 * Parcelable. The parcel stores the two strings in a fixed order that createFromParcel reads back.
 * PreAuthReferral writes and reads a patient inline through these same methods.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Patient(
        @JsonProperty("firstName") var firstName: String?,
        @JsonProperty("lastName") val lastName: String?
) : Parcelable {

    /**
     * Returns "first last" only when both names are non-empty. For example, ("Ann", null) or ("",
     * "Lee") gives "".
     */
    fun getFullName(): String {

        if (!this.firstName.isNullOrEmpty() && !this.lastName.isNullOrEmpty()) {
            return "${firstName} ${lastName}"
        }
        return ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match createFromParcel: first name, then last name.
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    companion object CREATOR : Parcelable.Creator<Patient> {
        override fun createFromParcel(parcel: Parcel): Patient {
            return Patient(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Patient?> {
            return arrayOfNulls(size)
        }
    }
}
