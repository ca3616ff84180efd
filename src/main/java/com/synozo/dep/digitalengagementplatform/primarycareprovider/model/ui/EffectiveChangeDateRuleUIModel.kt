/*
 * Holds an optional earliest and latest LocalDate plus a DateSelectionType, and exposes both dates
 * as epoch milliseconds derived through DateUtils. Only the constructor values go into the Parcel,
 * so the millisecond fields are recomputed whenever CREATOR rebuilds the object.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui

import android.os.Parcel
import android.os.Parcelable

import com.synozo.dep.digitalengagementplatform.utils.DateUtils

import java.time.LocalDate

data class EffectiveChangeDateRuleUIModel(
    val earliestDate: LocalDate?,
    val latestDate: LocalDate?,
    val selectionType: DateSelectionType
) : Parcelable {
    /**
     * Computed once at construction and null when the date is null. As a body property, it is left
     * out of the generated equals, hashCode and toString.
     */
    val earliestDateMillis: Long? = earliestDate?.let{ with(DateUtils) { it.toEpochMillis() } }
    val latestDateMillis: Long? = latestDate?.let{ with(DateUtils) { it.toEpochMillis() } }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(earliestDate)
        parcel.writeSerializable(latestDate)
        parcel.writeString(selectionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EffectiveChangeDateRuleUIModel> {
        override fun createFromParcel(parcel: Parcel): EffectiveChangeDateRuleUIModel {
            return EffectiveChangeDateRuleUIModel(
                    parcel.readSerializable() as LocalDate?,
                    parcel.readSerializable() as LocalDate?,
                    DateSelectionType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<EffectiveChangeDateRuleUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
