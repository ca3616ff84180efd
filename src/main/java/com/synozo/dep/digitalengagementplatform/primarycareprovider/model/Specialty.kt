/*
 * Groups a provider's specialty details, expertise and links with two strings, mapped from JSON by
 * Jackson and passed between Android components as a Parcelable. writeToParcel interleaves the
 * lists and strings: specialties, expertise, a string, links, then primarySpecialty.
 * Creator.createFromParcel reads them back in that order, using readList, readExpertises and
 * readLinks for the three lists. Each list reader consumes a flag, then a size and items from the
 * matching CREATOR, so a mismatch in any one shifts every field after it.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Specialty (
    @JsonProperty("specialties")  val specialties: List<SpecialtyDetails>?,
    @JsonProperty("expertise") val expertise: List<Expertise>?,
    @JsonProperty("sanitasProvider") val sanitasProvider: String?,
    @JsonProperty("links") val links: List<Link>?,
    @JsonProperty("primary_specialty") val primarySpecialty: String?


): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * An empty list writes 1 then 0 and reads back as an empty list; only a null list writes the
     * single 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list: a presence flag, then the size and each item.
        if (specialties == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(specialties.size)
            for (details in specialties) {
                details.writeToParcel(out, flags)
            }
        }
        if (expertise == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expertise.size)
            for (item in expertise) {
                item.writeToParcel(out, flags)
            }
        }
        // This string sits between the expertise and links lists, so it is read after
        // readExpertises and before readLinks.
        out.writeString(sanitasProvider)
        if (links == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(links.size)
            for (link in links) {
                link.writeToParcel(out, flags)
            }
        }
        out.writeString(primarySpecialty)
    }


    class Creator : Parcelable.Creator<Specialty> {
        override fun createFromParcel(parcel: Parcel): Specialty {
            // The first reader, readList, handles the specialties list of SpecialtyDetails.
            return Specialty(
                readList(parcel),
                readExpertises(parcel),
                parcel.readString(),
                readLinks(parcel),
                parcel.readString()
            )
        }

        private fun readLinks(parcel: Parcel): java.util.ArrayList<Link>? {
            // Example: a null links list was written as a single 0 and returns null, while two
            // links were written as 1, 2 and then each link.
            return if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Link>(size)
                for (i in 0 until size) {
                    list.add(Link.CREATOR.createFromParcel(parcel))
                }
                return list
            }
        }

        private fun readExpertises(parcel: Parcel): java.util.ArrayList<Expertise>? {
            return if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Expertise>(size)
                for (i in 0 until size) {
                    list.add(Expertise.CREATOR.createFromParcel(parcel))
                }
                return list
            }
        }

        private fun readList(parcel: Parcel): java.util.ArrayList<SpecialtyDetails>? {
            return if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SpecialtyDetails>(size)
                for (i in 0 until size) {
                    list.add(SpecialtyDetails.CREATOR.createFromParcel(parcel))
                }
                return list
            }
        }

        override fun newArray(size: Int): Array<Specialty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Specialty> = Creator()
    }
}
