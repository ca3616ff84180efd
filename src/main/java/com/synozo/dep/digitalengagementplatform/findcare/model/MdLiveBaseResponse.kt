/*
 * JSON model holding named links, with unknown JSON fields ignored, made Parcelable by hand.
 * writeToParcel and CREATOR must keep the same layout: an int presence flag (0 for a null map),
 * then the size, then key and Link pairs in map iteration order. createFromParcel reads them back
 * in that order into a LinkedHashMap, so key order survives a round trip. Any change to one side
 * must be mirrored on the other.
 */
package com.synozo.dep.digitalengagementplatform.findcare.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.Link

@JsonIgnoreProperties(ignoreUnknown = true)
data class MdLiveBaseResponse(
    @param:JsonProperty("_links") val links: Map<String, Link>?
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null map is written as the flag alone. An empty map writes flag 1 and size 0, so it is
        // restored as empty rather than null.
        if (links == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(links.size)
            for ((key, value) in links) {
                dest.writeString(key)
                dest.writeParcelable(value, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MdLiveBaseResponse> = object : Parcelable.Creator<MdLiveBaseResponse> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): MdLiveBaseResponse {
                val readLinks: Map<String, Link>?
                if (source.readInt() == 0) {
                    readLinks = null
                } else {
                    val size = source.readInt()
                    val tempMap = LinkedHashMap<String?, Link?>(size)
                    repeat(size) {
                        val key = source.readString()
                        // This class's class loader is used to find the Link creator when reading
                        // each value.
                        val value = source.readParcelable<Link>(MdLiveBaseResponse::class.java.classLoader)
                        tempMap[key] = value
                    }
                    readLinks = tempMap as Map<String, Link>
                }
                return MdLiveBaseResponse(readLinks)
            }

            override fun newArray(size: Int): Array<MdLiveBaseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
