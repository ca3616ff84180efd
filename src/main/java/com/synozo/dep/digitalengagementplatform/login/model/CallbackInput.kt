/*
 * One named input of a login callback. value is a var, so it can be changed after parsing.
 */
package com.synozo.dep.digitalengagementplatform.login.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CallbackInput(
  @JsonProperty("name") val name: String,
  @JsonProperty("value") var value: String
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<CallbackInput> {
    /**
     * Reads name and then value, the order writeToParcel uses. Callback also calls these two
     * methods directly, so this order fixes the layout inside a Callback's parcel too.
     */
    override fun createFromParcel(parcel: Parcel) =
      CallbackInput(parcel.readString()!!, parcel.readString()!!)

    override fun newArray(size: Int): Array<CallbackInput?> = arrayOfNulls(size)
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(value)
  }
}
