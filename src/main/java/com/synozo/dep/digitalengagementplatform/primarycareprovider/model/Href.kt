/*
 * Wraps a single nullable link string from JSON and parcels it as one string slot.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Href(
    @JsonProperty("href")
    val href: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(href)
    }

    companion object CREATOR : Parcelable.Creator<Href> {
        override fun createFromParcel(parcel: Parcel): Href {
            // readString may give null, which Href accepts as is.
            return Href(parcel.readString())
        }

        override fun newArray(size: Int): Array<Href?> {
            return arrayOfNulls(size)
        }
    }
}
