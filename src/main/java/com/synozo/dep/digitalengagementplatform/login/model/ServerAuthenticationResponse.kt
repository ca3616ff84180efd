/*
 * Models one server authentication step that Jackson builds from JSON through the annotated
 * constructor and that Android can pass between components as a Parcelable. findChoice reads the
 * "choices" output of the callbacks, while updateInputs writes caller values into matching
 * callback inputs in place. writeToParcel and createFromParcel must keep the same field order:
 * four strings, then a presence flag, a count and the callbacks.
 */
package com.synozo.dep.digitalengagementplatform.login.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = JsonDeserializer.None::class)
data class ServerAuthenticationResponse @JsonCreator constructor(
    @JsonProperty("authId") val authId: String,
    @JsonProperty("template") val template: String,
    @JsonProperty("stage") val stage: String,
    @JsonProperty("header") val header: String,
    @JsonProperty("callbacks") val callbacks: List<Callback>?
) : AuthenticateResponse(), Parcelable {

    /**
     * Returns the text before the first colon of the first choice that starts with method,
     * ignoring case. For example, method "sms" with a choice "SMS:text" gives "SMS". The return
     * inside the loop exits at the first callback that has a "choices" output, even if no choice
     * there matches, so later callbacks are never searched.
     */
    fun findChoice(method: String): String? {
        callbacks?.forEach { cb ->
            cb.output?.find { it.name == "choices" }?.let { out ->
                (out as MultiValue).value.find { it.startsWith(method, true) }.let {
                    return it?.substringBefore(":")
                }
            }
        }
        return null
    }

    /**
     * Mutates the callback inputs in place. Inputs whose names are not keys keep their value, and
     * keys that match no input are ignored.
     */
    fun updateInputs(fieldsToUpdate: Map<String, String>) {
        callbacks?.forEach { cb ->
            cb.input?.forEach { inp ->
                if (fieldsToUpdate.containsKey(inp.name)) {
                    inp.apply { value = fieldsToUpdate.getValue(name) }
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ServerAuthenticationResponse> {
        /**
         * Reads the fields in writeToParcel's order. A flag of 0 means null callbacks; otherwise a
         * count is read, followed by that many callbacks.
         */
        override fun createFromParcel(parcel: Parcel) = ServerAuthenticationResponse(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            if (parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(ArrayList()) { Callback.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<ServerAuthenticationResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.authId)
        dest.writeString(this.template)
        dest.writeString(this.stage)
        dest.writeString(this.header)
        // The flag written before the list keeps null and empty callbacks distinct after
        // unparceling.
        if (this.callbacks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.callbacks.size)
            this.callbacks.forEach { cb -> cb.writeToParcel(dest, flags) }
        }
    }
}
