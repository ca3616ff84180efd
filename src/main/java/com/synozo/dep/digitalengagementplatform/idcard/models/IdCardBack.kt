/*
 * Holds the back side of an ID card: it extends IdCard with the four shared plan fields, adds
 * cost-share entries and an optional contact list, and gives value equality and hand-written
 * Parcel support. A Parcel carries no field names, so writeToParcel and CREATOR.createFromParcel
 * must write and read the same fields in the same order. A field added to one side must be added
 * to the other at the same position, or every later value is read into the wrong field.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import android.os.Parcel
import android.os.Parcelable
import com.synozo.dep.digitalengagementplatform.contact.Contact
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

class IdCardBack(override val planTypeStringId: Int?,
                 override val frontImage: String?,
                 override val backImage: String?,
                 override val name: String?,
                 val costShareInfo: List<CostShareInfo>,
                 val contacts: List<Contact>?,): IdCard() {

    /**
     * Two cards are equal when all six fields match; the lists compare element by element, so the
     * order of entries matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IdCardBack) return false

        if (planTypeStringId != other.planTypeStringId) return false
        if (frontImage != other.frontImage) return false
        if (backImage != other.backImage) return false
        if (name != other.name) return false
        if (costShareInfo != other.costShareInfo) return false
        if (contacts != other.contacts) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with the multiplier 31 and a null adds 0, so this hashes the
        // same six fields equals compares and equal cards always hash alike.
        var result = planTypeStringId?.hashCode() ?: 0
        result = 31 * result + (frontImage?.hashCode() ?: 0)
        result = 31 * result + (backImage?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + costShareInfo.hashCode()
        result = 31 * result + (contacts?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdCardBack(planTypeStringId=$planTypeStringId, frontImage=$frontImage, backImage=$backImage, name=$name, costShareInfo=$costShareInfo, contacts=$contacts)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks whether the nullable id follows: null writes just 0, while 7 writes
        // 1 and then 7; createFromParcel reads the flag first to decide whether to read a second
        // int.
        if (planTypeStringId != null) {
            parcel.writeInt(1)
            parcel.writeInt(planTypeStringId)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(frontImage)
        parcel.writeString(backImage)
        parcel.writeString(name)

        // The count goes first so the reader can size its list and know how many CostShareInfo
        // records to read; the list itself is non-null, so it gets no presence flag.
        parcel.writeInt(costShareInfo.size)
        for (cost in costShareInfo) {
            cost.writeToParcel(parcel, flags)
        }

        // Contacts use both a presence flag and a count: null writes only 0, while a list of two
        // writes 1, then 2, then the two records.
        if (contacts != null) {
            parcel.writeInt(1)
            parcel.writeInt(contacts.size)
            for (symptom in contacts) {
                symptom.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<IdCardBack> {
        override fun createFromParcel(parcel: Parcel): IdCardBack {

            val planTypeStringId: Int?
            if (parcel.readInt() == 0) {
                planTypeStringId = null
            } else {
                planTypeStringId = parcel.readInt()
            }

            val frontImage = parcel.readString()
            val backImage = parcel.readString()
            val name = parcel.readString()

            // Reads the count written ahead of the cost-share records; a count of 0 yields an
            // empty list, not null.
            val total = parcel.readInt()
            val costShareInfo = ArrayList<CostShareInfo>(total)

            for (i in 0 until total) {
                // Each record is read through CostShareInfo's creator, which must consume exactly
                // what CostShareInfo.writeToParcel wrote, or the contact fields that follow shift.
                costShareInfo.add(parcelableCreator<CostShareInfo>().createFromParcel(parcel))
            }

            val contacts: ArrayList<Contact>?
            if (parcel.readInt() == 0) {
                contacts = null
            } else {
                val total = parcel.readInt()
                contacts = ArrayList<Contact>(total)
                for (i in 0 until total) {
                    contacts.add(parcelableCreator<Contact>().createFromParcel(parcel))
                }
            }

            return IdCardBack(planTypeStringId,
                frontImage,
                backImage,
                name,
                costShareInfo,
                contacts)
        }

        /**
         * Returns an array of the requested length filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<IdCardBack?> {
            return arrayOfNulls(size)
        }
    }
}
