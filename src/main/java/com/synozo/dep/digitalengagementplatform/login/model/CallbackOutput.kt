/*
 * Base type for the named outputs of a login callback. It is parcelled as its name only.
 */
package com.synozo.dep.digitalengagementplatform.login.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
open class CallbackOutput(@JsonProperty("name") open val name: String) : Parcelable {
  /**
   * This CREATOR always builds a plain CallbackOutput. A subclass needs its own CREATOR, because
   * readParcelable takes CREATOR from the class that was recorded when the item was written.
   */
  companion object CREATOR : Parcelable.Creator<CallbackOutput> {

    override fun createFromParcel(parcel: Parcel): CallbackOutput {
      return CallbackOutput(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<CallbackOutput?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }
}
