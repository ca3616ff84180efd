/*
 * Holds a policy id and its list of members, as read from JSON by Jackson, and carries the same
 * data between Android components as a Parcelable. writeToParcel writes the id and then the member
 * list through writeList. Creator.createFromParcel reads them back in that same order, so the two
 * sides must change together.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the whole object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PCProviderEntity(
    @JsonProperty("policyId")  val policyId: String?,
    @JsonProperty("members") val members: List<MemberModel>?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(policyId)
        writeList(out, flags, members)
    }

    // Writes a presence flag, then the size and each member.
    private fun writeList(out: Parcel, flags: Int, members: List<MemberModel>?) {
        // A null list writes only 0, while an empty list writes 1 then 0, so it reads back as an
        // empty list, not null.
        if (members == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(members.size)
            for (model in members) {
                model.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<PCProviderEntity> {
        override fun createFromParcel(parcel: Parcel): PCProviderEntity {
            return PCProviderEntity(
                parcel.readString(),
                readList(parcel)
            )
        }

        private fun readList(parcel: Parcel): java.util.ArrayList<MemberModel>? {
            // Reads the flag that writeList wrote: 0 gives null, otherwise a size follows and that
            // many members are read through MemberModel.CREATOR.
            return if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<MemberModel>(size)
                for (i in 0 until size) {
                    list.add(MemberModel.CREATOR.createFromParcel(parcel))
                }
                return list
            }
        }

        override fun newArray(size: Int): Array<PCProviderEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PCProviderEntity> = Creator()
    }
}
