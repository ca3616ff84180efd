/*
 * A display-ready postal address whose five non-null strings are written to a Parcel in field
 * order and read back in the same order by CREATOR.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui

import android.os.Parcel
import android.os.Parcelable

data class AddressUIModel(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val state: String,
    val zip: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressUIModel> {
        /**
         * Each !! asserts that the string came back non-null, so reading a parcel written in
         * another layout or order throws a NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): AddressUIModel {
            return AddressUIModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
