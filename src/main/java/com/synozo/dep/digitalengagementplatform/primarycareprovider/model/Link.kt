/*
 * Pairs two optional Href links from JSON and parcels each one behind a presence flag.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Link(
    @JsonProperty("self")
    val self: Href?,
    @JsonProperty("changeReasonCodeUrl")
    val changeReasonCodeUrl: Href?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 0 for a missing link, or 1 followed by the Href's own string. With self null and
        // a reason URL present, the parcel holds 0, 1, then the URL.
        if (self == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            self.writeToParcel(out, flags)
        }
        if (changeReasonCodeUrl == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            changeReasonCodeUrl.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            // Kotlin evaluates arguments left to right, so the first flag read belongs to self and
            // the second to changeReasonCodeUrl.
            return Link(if (parcel.readInt() == 0) null else Href.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Href.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
