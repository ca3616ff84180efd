/*
 * Bundles the members of one policy with its id and picks a member by mid. In the parcel the
 * member count comes first, then each member in MemberUIModel's layout, then the policy id, and
 * createFromParcel reads them back in that order.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui

import android.os.Parcel
import android.os.Parcelable

data class PCPUIResponse(
    val members: List<MemberUIModel>,
    val policyId: String,
) : Parcelable {

    // Falls back to the first member when no member matches the given mid.
    fun findMemberByMid(mid: String?): MemberUIModel? {
        // Needed because first() throws NoSuchElementException on an empty list; a null mid never
        // matches and so yields the first member.
        if (members.isEmpty()) {
            return null
        }

        return members.firstOrNull { it.mid == mid } ?: members.first()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PCPUIResponse> = object : Parcelable.Creator<PCPUIResponse> {
            override fun createFromParcel(parcel: Parcel): PCPUIResponse {
                // Members carry no null marker, unlike provider entries, so every member is read
                // directly.
                val membersSize = parcel.readInt()
                val members = ArrayList<MemberUIModel>(membersSize)

                if (membersSize > 0) {
                    for (i in 0 until membersSize) {
                        val model = MemberUIModel.CREATOR.createFromParcel(parcel)
                        members.add(model)
                    }
                }

                val policyId: String = parcel.readString()!!
                return PCPUIResponse(members, policyId)
            }

            override fun newArray(size: Int): Array<PCPUIResponse?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(members.size)
            members.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(policyId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
