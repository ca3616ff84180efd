/*
 * Holds one member's identity, birth date, relationship code, care-provider and medical-group
 * lists, and effective-date change rule. Jackson fills it from JSON and skips unknown keys, and
 * Android passes it between components as a Parcelable. The secondary constructor reads fields in
 * exactly the order writeToParcel writes them, with each list preceded by its size, so the two
 * must change together.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MemberModel(
    @JsonProperty("mid")
    val mid: String,
    @JsonProperty("firstName")
    val firstName: String,
    @JsonProperty("lastName")
    val lastName: String,
    @JsonProperty("dateOfBirth")
    val dateOfBirth: String?,
    @JsonProperty("primaryCareProvider")
    val primaryCareProvider: List<PrimaryCareProvider>,
    @JsonProperty("medicalGroup")
    val medicalGroup: List<MedicalGroup>,
    @JsonProperty("relationshipTypeCode")
    val relationshipTypeCode: String?,
    @JsonProperty("effectiveDateChangeRule")
    val effectiveDateChangeRule: EffectiveDateChangeRule
) : Parcelable {
    /**
     * The first three fields use !!, so a parcel holding null in any of those slots throws
     * NullPointerException while it is being read.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        mutableListOf<PrimaryCareProvider>().apply {
            // The size written first tells how many nested records follow. For example, 2 means
            // two PrimaryCareProvider records are read back-to-back from the current position.
            val size = source.readInt()
            repeat(size) {
                add(PrimaryCareProvider.CREATOR.createFromParcel(source))
            }
        },
        mutableListOf<MedicalGroup>().apply {
            val size = source.readInt()
            repeat(size) {
                add(MedicalGroup.CREATOR.createFromParcel(source))
            }
        },
        source.readString(),
        EffectiveDateChangeRule.CREATOR.createFromParcel(source)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mid)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(dateOfBirth)
        dest.writeInt(primaryCareProvider.size)
        primaryCareProvider.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(medicalGroup.size)
        medicalGroup.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(relationshipTypeCode)
        // This is written last, matching the constructor, which reads the rule right after
        // relationshipTypeCode.
        effectiveDateChangeRule.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MemberModel> {
        override fun createFromParcel(source: Parcel): MemberModel = MemberModel(source)

        override fun newArray(size: Int): Array<MemberModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberModel> = Creator()
    }
}
