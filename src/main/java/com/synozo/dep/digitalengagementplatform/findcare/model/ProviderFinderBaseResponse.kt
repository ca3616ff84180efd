/*
 * Holds the optional map of named links from a JSON "_links" field and carries it across Android
 * Parcels. writeToParcel flattens the map into a presence flag, a count, then key and link pairs,
 * and Creator reads them back in exactly that order.
 */
package com.synozo.dep.digitalengagementplatform.findcare.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.Link

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProviderFinderBaseResponse(@param:JsonProperty("_links") val links: Map<String, Link>?) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a null map, so the reader can tell null from empty.
        if (links == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count must come first because createFromParcel loops that many times; two links
            // write 1, 2, then two key and link pairs.
            out.writeInt(links!!.size)
            for ((key, value) in links!!) {
                out.writeString(key)
                out.writeParcelable(value, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ProviderFinderBaseResponse> {
        override fun createFromParcel(parcel: Parcel): ProviderFinderBaseResponse {
            val links: LinkedHashMap<String?, Link?>?
            if (parcel.readInt() == 0) {
                links = null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                links = LinkedHashMap(size)
                for (i in 0 until size) {
                    val key = parcel.readString()
                    val value = parcel.readParcelable<Link>(ProviderFinderBaseResponse::class.java.classLoader)
                    links[key] = value
                }
            }

            // Entries are stored as read, including null keys or values
            @Suppress("UNCHECKED_CAST")
            return ProviderFinderBaseResponse(links as Map<String, Link>?)
        }

        override fun newArray(size: Int): Array<ProviderFinderBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderFinderBaseResponse> = Creator()
    }
}
