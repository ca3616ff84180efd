/*
 * Holds the front side of an ID card: the shared plan fields plus member and pharmacy identifiers,
 * all nullable, with value equality and hand-written Parcel support. writeToParcel and
 * createFromParcel agree on one layout: the id's presence flag and value, then eight strings in
 * declaration order. Changing the order on only one side would hand each string to the wrong field
 * without any error.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import android.os.Parcel
import android.os.Parcelable

class IdCardFront(override val planTypeStringId: Int?,
                  override val frontImage: String?,
                  override val backImage: String?,
                  override val name: String?,
                  val identificationNumber: String?,
                  val productType: String?,
                  val groupNumber: String?,
                  val rxPcn: String?,
                  val rxBin: String?): IdCard() {

    /**
     * Equal when all nine fields match; hashCode below folds in the same nine fields with the
     * multiplier 31, so equal cards hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IdCardFront) return false

        if (planTypeStringId != other.planTypeStringId) return false
        if (frontImage != other.frontImage) return false
        if (backImage != other.backImage) return false
        if (name != other.name) return false
        if (identificationNumber != other.identificationNumber) return false
        if (productType != other.productType) return false
        if (groupNumber != other.groupNumber) return false
        if (rxPcn != other.rxPcn) return false
        if (rxBin != other.rxBin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = planTypeStringId?.hashCode() ?: 0
        result = 31 * result + (frontImage?.hashCode() ?: 0)
        result = 31 * result + (backImage?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (identificationNumber?.hashCode() ?: 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (groupNumber?.hashCode() ?: 0)
        result = 31 * result + (rxPcn?.hashCode() ?: 0)
        result = 31 * result + (rxBin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdCardFront(planTypeStringId=$planTypeStringId, frontImage=$frontImage, backImage=$backImage, name=$name, identificationNumber=$identificationNumber, productType=$productType, groupNumber=$groupNumber, rxPcn=$rxPcn, rxBin=$rxBin)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the value itself (or 0 when absent)
        planTypeStringId?.also {
            parcel.writeInt(1)
        }

        // For a null id the also block is skipped, and this line writes the single 0 that serves
        // as the absent flag; for id 7 the Parcel gets 1 and then 7.
        parcel.writeInt(planTypeStringId ?: 0)
        parcel.writeString(frontImage)
        parcel.writeString(backImage)
        parcel.writeString(name)
        parcel.writeString(identificationNumber)
        parcel.writeString(productType)
        parcel.writeString(groupNumber)
        parcel.writeString(rxPcn)
        parcel.writeString(rxBin)
    }

    companion object CREATOR : Parcelable.Creator<IdCardFront> {
        override fun createFromParcel(parcel: Parcel): IdCardFront {

            var planTypeStringId: Int? = null
            // Any nonzero flag means an id value follows; 0 leaves the id null and reads nothing
            // more for it.
            if(parcel.readInt() != 0) {
                planTypeStringId = parcel.readInt()
            }

            // Kotlin evaluates named arguments in the order they are written, and that order
            // matches the order in which writeToParcel wrote the eight strings.
            return IdCardFront(
                planTypeStringId,
                frontImage = parcel.readString(),
                backImage = parcel.readString(),
                name = parcel.readString(),
                identificationNumber = parcel.readString(),
                productType = parcel.readString(),
                groupNumber = parcel.readString(),
                rxPcn = parcel.readString(),
                rxBin = parcel.readString())
        }

        /**
         * Returns an array of the requested length filled with nulls.
         */
        override fun newArray(size: Int): Array<IdCardFront?> {
            return arrayOfNulls(size)
        }
    }
}
