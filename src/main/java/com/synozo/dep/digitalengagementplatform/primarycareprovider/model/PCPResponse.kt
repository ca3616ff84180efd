/*
 * Wraps one provider search result from JSON: optional links and an optional list of
 * PCProviderEntity, with unknown keys ignored by Jackson. It is parcelled by hand, writing a 0/1
 * presence flag before each nullable member so createFromParcel can restore null separately from
 * an empty list.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

@JsonIgnoreProperties(ignoreUnknown = true)
data class PCPResponse(
    @param:JsonProperty("_links") val links: NetworkLinks?,
    @param:JsonProperty("providers") val providers: List<PCProviderEntity>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel must read in exactly this order: links flag and body, then providers flag,
     * size and entries.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // nullable links object
        if (links == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            links.writeToParcel(out, flags)
        }

        // nullable providers list
        if (providers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(providers.size)
            providers.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<PCPResponse> {
        override fun createFromParcel(parcel: Parcel): PCPResponse {
            val links = if (parcel.readInt() == 0) null else NetworkLinks.CREATOR.createFromParcel(parcel)

            val providers = if (parcel.readInt() == 0) {
                null
            } else {
                // A present list with size 0 comes back as an empty list, not null.
                val size = parcel.readInt()
                ArrayList<PCProviderEntity>(size).apply {
                    repeat(size) {
                        add(PCProviderEntity.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return PCPResponse(links, providers)
        }

        override fun newArray(size: Int): Array<PCPResponse?> {
            return arrayOfNulls(size)
        }
    }
}
