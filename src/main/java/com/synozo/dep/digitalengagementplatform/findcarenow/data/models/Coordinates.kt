/*
 * Parcelable pair of nullable latitude and longitude values. Each value is written as an Int
 * presence flag (0 for null, 1 for present), followed by the double only when it is present.
 * createFromParcel reads the flags and values back in the same order.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.models

import android.os.Parcel
import android.os.Parcelable

data class Coordinates(val latitude: Double?, val longitude: Double?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coordinates> {
        override fun createFromParcel(parcel: Parcel): Coordinates {
            // Kotlin evaluates arguments left to right, so latitude's flag and value are read
            // before longitude's; for example, (null, 2.5) is written as 0, 1, 2.5 and read back
            // as the same pair.
            return Coordinates(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<Coordinates?> {
            return arrayOfNulls(size)
        }
    }
}
