/*
 * Pairs a link's name with its Link and a type label, and carries all three through Android
 * parcels. NetworkLinks.toLinks creates these with the same type for every entry.
 */
package com.synozo.dep.digitalengagementplatform.network

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class LinkObject(val key: String?, val link: Link?, val type: String = ""): Parcelable {

    /**
     * The order key, link, type must match createFromParcel. The link is nested through its own
     * writeToParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(key)
            writeParcelable(link, flags)
            writeString(type)
        }
    }

    override fun describeContents() = 0

    class Creator: Parcelable.Creator<LinkObject> {
        /**
         * A null type read back falls back to the empty string, which is the constructor's
         * default. LinkObject's class loader is used to find Link.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel) = LinkObject(
                parcel.readString(),
                parcel.readParcelable(LinkObject::class.java.classLoader),
                parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<LinkObject?> = arrayOfNulls(size)
    }

    companion object {
        const val BASE_RESOURCE = "BASE_RESOURCE"
        @JvmField
        val CREATOR: Parcelable.Creator<LinkObject> = Creator()
    }
}
