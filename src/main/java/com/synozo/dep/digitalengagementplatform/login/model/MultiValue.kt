/*
 * A callback output that holds a list of strings. The deserializer builds it when the JSON value
 * is an array.
 */
package com.synozo.dep.digitalengagementplatform.login.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MultiValue(@JsonProperty("name") override val name: String, @JsonProperty("value") val value: List<String>) : CallbackOutput(name) {
  /**
   * Callback reads its outputs with readParcelable, which uses the recorded class's CREATOR, so
   * this CREATOR is what restores a MultiValue instead of a plain CallbackOutput.
   */
  companion object CREATOR : Parcelable.Creator<MultiValue> {

    override fun createFromParcel(parcel: Parcel): MultiValue {
      return MultiValue(parcel.readString()!!, parcel.createStringArrayList()!!)
    }

    override fun newArray(size: Int): Array<MultiValue?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Writes name and then the list, matching the read order in createFromParcel. describeContents
   * is inherited from CallbackOutput.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeStringList(value)
  }
}
