/*
 * Describes the window of allowed start dates and how a date is chosen, read from JSON or passed
 * as a Parcelable. Dates stay as unparsed strings.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.DateSelectionType

@JsonIgnoreProperties(ignoreUnknown = true)
data class EffectiveDateChangeRule(
    @JsonProperty("earliestDate")
    val earliestDate: String,
    @JsonProperty("latestDate")
    val latestDate: String,
    @JsonProperty("selectionType")
    val selectionType: DateSelectionType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(earliestDate)
        out.writeString(latestDate)
        // The enum travels by its constant name, so createFromParcel can rebuild it with valueOf.
        out.writeString(selectionType.name)
    }

    companion object CREATOR : Parcelable.Creator<EffectiveDateChangeRule> {
        override fun createFromParcel(parcel: Parcel): EffectiveDateChangeRule {
            // valueOf throws IllegalArgumentException if the name matches no DateSelectionType
            // constant, and the !! throws on a null slot.
            return EffectiveDateChangeRule(
                parcel.readString()!!,
                parcel.readString()!!,
                DateSelectionType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<EffectiveDateChangeRule?> {
            return arrayOfNulls(size)
        }
    }
}
