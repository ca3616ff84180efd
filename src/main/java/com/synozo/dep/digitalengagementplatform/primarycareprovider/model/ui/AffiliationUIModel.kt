/*
 * A display-ready affiliation with an optional address list, a name, an optional phone number and
 * an AffiliationType, flattened into a Parcel. The list is written as a presence flag, a count,
 * then each AddressUIModel in turn, and the enum is written as its constant name. CREATOR mirrors
 * that sequence.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui

import android.os.Parcel
import android.os.Parcelable

data class AffiliationUIModel(
    val addresses: List<AddressUIModel>?,
    val affiliationName: String,
    val phoneNumber: String?,
    val affiliationType: AffiliationType
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (addresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addresses.size)
            addresses.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(affiliationName)
        parcel.writeString(phoneNumber)
        // Stored by name, so CREATOR's valueOf throws IllegalArgumentException if the string
        // matches no AffiliationType constant.
        parcel.writeString(affiliationType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AffiliationUIModel> {
        override fun createFromParcel(parcel: Parcel): AffiliationUIModel {
            // A leading 0 marks a null list; otherwise the size follows, then each address
            val addresses = if (parcel.readInt() == 0) {
                null
            } else {
                // For a written list of two addresses, the parcel holds 1, then 2, then ten
                // address strings. The count both sizes the ArrayList and bounds the loop.
                val size = parcel.readInt()
                val list = ArrayList<AddressUIModel>(size)
                repeat(size) {
                    list.add(AddressUIModel.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return AffiliationUIModel(
                addresses,
                parcel.readString()!!,
                parcel.readString(),
                AffiliationType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AffiliationUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
