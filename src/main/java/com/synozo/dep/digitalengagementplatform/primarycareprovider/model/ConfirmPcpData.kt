/*
 * Wraps a member's first and last name, a start date and a PCPProvider in a Parcelable so they can
 * be passed between Android components. writeToParcel writes the fields in order, and CREATOR
 * reads them back in that same order. The provider writes its own fields into the same parcel.
 * equals, hashCode and toString cover only the four constructor values.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable

class ConfirmPcpData(
    val firstName: String,
    val lastName: String,
    val startDate: String,
    val pcpProvider: PCPProvider
) : Parcelable {
    /**
     * Built once from the two names, so "Ann" and "Lee" give "Ann Lee". It is left out of equality
     * and the parcel, and the constructor rebuilds it on unparcel.
     */
    val fullName = "$firstName $lastName"


    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmPcpData) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (startDate != other.startDate) return false
        if (pcpProvider != other.pcpProvider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + pcpProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConfirmPcpData(" +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "startDate=$startDate, " +
                "pcpProvider=$pcpProvider" +
                ")"
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(startDate)
        pcpProvider.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmPcpData> {
        override fun createFromParcel(parcel: Parcel): ConfirmPcpData {
            // Reads must match the write order, and each !! throws if a string slot held null.
            return ConfirmPcpData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PCPProvider.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ConfirmPcpData?> {
            return arrayOfNulls(size)
        }
    }
}
