/*
 * A hypermedia link that Jackson reads from the JSON fields href, title, name and templated, and
 * that can be passed between Android components as a Parcelable. Equality and hashing depend only
 * on href. fromTemplate returns href unchanged when templated is false. Otherwise it expands href
 * as a URI template using the fixed values in TemplatedLinkVariables, and it returns null if the
 * expansion throws.
 */
package com.synozo.dep.digitalengagementplatform.network

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import uritemplate.expandTemplate

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
open class Link @JsonCreator constructor(@JsonProperty("href") val href: String?,
                                     @JsonProperty("title") val title: String?,
                                     @JsonProperty("name") val name: String? = null,
                                     @JsonProperty("templated") val templated: Boolean = false
): Parcelable {
    /**
     * Only href appears in the text, because title, name and templated are left out.
     */
    override fun toString(): String {
        return "Link{" +
                "href='" + href + '\''.toString() +
                '}'.toString()
    }

    /**
     * Writes the fields in the order href, title, name, templated, which Creator.createFromParcel
     * must read back in the same order. The Boolean is stored as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(href)
            writeString(title)
            writeString(name)
            writeInt(if (templated) {1} else {0})
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Links that differ only in title, name or templated are equal. The javaClass check means an
     * instance of a subclass never equals a plain Link.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Link

        return href == other.href
    }

    /**
     * Hashes only href so that it matches equals, and a null href hashes to 0.
     */
    override fun hashCode(): Int {
        return href?.hashCode() ?: 0
    }


    /**
     * Builds a link that has no title and no name.
     */
    constructor(@JsonProperty("href") href: String?, @JsonProperty("templated") templated: Boolean = false) : this(href, null, null, templated)

    fun fromTemplate(): String? = if (!templated) {
        href
    } else {
        try {
            expandTemplate(href, TemplatedLinkVariables.linkVariables)
        } catch (ex: Exception) {
            null
        }
    }

    class Creator: Parcelable.Creator<Link> {
        /**
         * A nonzero int becomes true, which matches the 1 or 0 written for templated.
         */
        override fun createFromParcel(parcel: Parcel) = Link (
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = Creator()
    }
}
