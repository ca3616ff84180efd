/*
 * One step of a login exchange: a type plus optional output and input lists, and it can be passed
 * between Android components as a Parcel. writeToParcel and createFromParcel must keep the same
 * layout: the type string, then for each list a presence flag followed by the list size and its
 * items.
 */
package com.synozo.dep.digitalengagementplatform.login.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Callback(
  @JsonProperty("type") val type: String,
  @JsonProperty("output") val output: List<CallbackOutput>?,
  @JsonProperty("input") val input: List<CallbackInput>?
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<Callback> {
    override fun createFromParcel(parcel: Parcel): Callback {
      val type = parcel.readString()!!
      // Output items are written with writeParcelable, which records each item's class, so
      // readParcelable restores subclasses such as MultiValue. Input items are written without a
      // class name and are read back directly with CallbackInput.createFromParcel.
      val output = if (parcel.readInt() == 0) null else ArrayList<CallbackOutput>().apply {
        repeat(parcel.readInt()) {
          add(parcel.readParcelable<CallbackOutput>(Callback::class.java.classLoader)!!)
        }
      }
      val input = if (parcel.readInt() != 0) {
        ArrayList<CallbackInput>().apply {
          repeat(parcel.readInt()) {
            add(CallbackInput.createFromParcel(parcel))
          }
        }
      } else null

      return Callback(type, output, input)
    }

    override fun newArray(size: Int): Array<Callback?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(type)
    // Flag 0 means null, so a null list and an empty list stay distinct: null writes 0, while an
    // empty list writes 1 and then a size of 0.
    if (output == null) out.writeInt(0) else {
      out.writeInt(1)
      out.writeInt(output.size)
      output.forEach { out.writeParcelable(it, flags) }
    }

    if (input == null) out.writeInt(0) else {
      out.writeInt(1)
      out.writeInt(input.size)
      input.forEach { it.writeToParcel(out, flags) }
    }
  }
}
