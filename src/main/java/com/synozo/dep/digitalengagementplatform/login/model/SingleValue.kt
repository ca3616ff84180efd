/*
 * Holds a named string output of a callback. Jackson reads it from JSON, ignoring unknown fields,
 * and it is parceled as two strings, name then value, which createFromParcel reads back in that
 * same order.
 */
package com.synozo.dep.digitalengagementplatform.login.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SingleValue(
    @JsonProperty("name") override val name: String,
    @JsonProperty("value") val value: String
) :
    CallbackOutput(name) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<SingleValue> {
        /**
         * Both reads are asserted non-null, so the parcel must contain two strings written in this
         * order.
         */
        override fun createFromParcel(parcel: Parcel) = SingleValue(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<SingleValue?> {
            return arrayOfNulls(size)
        }
    }
}
