/*
 * Holds a map of named Links that may be null, with Parcel support and lookups for "home" and
 * "self". writeToParcel writes a presence flag, then the size, then key and link pairs. Creator
 * reads that same layout back into a LinkedHashMap, which keeps the order. toLinks turns the
 * entries into LinkObjects that all share one type label.
 */
package com.synozo.dep.digitalengagementplatform.network

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NetworkLinks @JsonCreator constructor(

    val links: Map<String, Link>?

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null map writes only 0. An empty map writes 1 and then 0, so null and empty stay
        // distinct after a round trip.
        if (links == null) {
            out.writeInt(0)
        } else {
            out.apply {
                writeInt(1)
                writeInt(links.size)
                for (entry in links.entries) {
                    writeString(entry.key)
                    writeParcelable(entry.value, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    /**
     * For example, {"self": a, "home": b} with linkType "x" becomes Links of {LinkObject("self",
     * a, "x"), LinkObject("home", b, "x")}. A null map passes null to Links.
     */
    fun toLinks(linkType: String = ""): Links {
        return links?.map { LinkObject(it.key, it.value, linkType) }?.toSet()
            .let { Links(it) }
    }

    class Creator : Parcelable.Creator<NetworkLinks> {
        override fun createFromParcel(parcel: Parcel): NetworkLinks {
            val links: LinkedHashMap<String, Link>? = if(parcel.readInt() == 0){
                null
            } else {
                val linksSize: Int = parcel.readInt()
                val linksLinkedHashMap: LinkedHashMap<String, Link> = LinkedHashMap(linksSize)
                for (i in 0 until linksSize) {
                    val readString: String? = parcel.readString()
                    val readParcelable = parcel.readParcelable<Link>(NetworkLinks::class.java
                            .classLoader)
                    // Keys and links are asserted non-null, so a parcel containing a null entry
                    // throws here.
                    linksLinkedHashMap[readString!!] = readParcelable!!
                }
                linksLinkedHashMap
            }
            return NetworkLinks(links)
        }

        override fun newArray(size: Int): Array<NetworkLinks?> = arrayOfNulls(size)
    }

    /**
     * Returns null when the map is null or has no "home" key.
     */
    fun getHomeLink(): Link? {
        return links?.get("home")
    }

    fun getSelfLink(): Link? {
        return links?.get("self")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkLinks> = Creator()
    }
}
