/*
 * Models one authorization or referral record from the API, with both service dates parsed by a
 * custom deserializer, and carries it as a Parcelable. writeToParcel and createFromParcel must
 * stay in lock-step. Each nullable nested value is written as a presence int, 0 for absent and 1
 * for present, followed by its content. Enums are stored by constant name, and the provider list
 * writes its size before its elements.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks
import com.synozo.dep.digitalengagementplatform.preAuthorization.util.PreAuthRefDateDeserializer

import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class PreAuthReferral(
        @JsonProperty("authorizationId") val authorizationID: String?,
        @JsonProperty("authorizationRequestStatusCode") val authorizationRequestStatusCode: String?,
        @JsonProperty("serviceRequestedBeginDate")
        @JsonDeserialize(using = PreAuthRefDateDeserializer::class)
        val serviceRequestedBeginDate: Date?,
        @JsonProperty("serviceRequestedEndDate")
        @JsonDeserialize(using = PreAuthRefDateDeserializer::class)
        val serviceRequestedEndDate: Date?,
        @JsonProperty("patient") val patient: Patient?,
        @JsonProperty("authorizationType") val authorizationType: AuthorizationType?,
        @JsonProperty("overallAuthorizationStatusCode") val statusCode: StatusCode?,
        @JsonProperty("providers") val providers: List<Provider>?,
        @JsonProperty("_links") val detailLinks: NetworkLinks?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorizationID)
        parcel.writeString(authorizationRequestStatusCode)
        // Dates go through Serializable, which carries null without a separate flag.
        parcel.writeSerializable(serviceRequestedBeginDate)
        parcel.writeSerializable(serviceRequestedEndDate)
        if (null == patient) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Patient is written inline with no header of its own, so the reader calls
            // Patient.createFromParcel directly.
            patient.writeToParcel(parcel, flags)
        }

        if (null == authorizationType) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by name. The reader's valueOf throws if the name no longer matches a
            // constant.
            parcel.writeString(authorizationType.name)
        }
        if (null == statusCode) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(statusCode.name)
        }
        if (null == providers) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two providers are written as 1, then 2, then each provider's own fields
            // in turn.
            parcel.writeInt(providers.size)
            providers.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (null == detailLinks) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline, so the reader must call NetworkLinks.CREATOR directly after reading
            // the flag.
            detailLinks.writeToParcel(parcel, flags)
        }
    }

    /**
     * Constants are matched by name, both when stored in the parcel and when read back with
     * valueOf.
     */
    enum class StatusCode() {
        APPROVED,
        PARTIALLY_APPROVED,
        DENIED,
        PENDING

    }

    companion object CREATOR : Parcelable.Creator<PreAuthReferral> {
        override fun createFromParcel(parcel: Parcel): PreAuthReferral {
            return PreAuthReferral(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readInt().let { if (it == 0) null else Patient.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else AuthorizationType.valueOf(parcel.readString()!!) },
                    parcel.readInt().let { if (it == 0) null else StatusCode.valueOf(parcel.readString()!!) },
                    parcel.readInt().let {
                        if (it == 0)
                            null
                        else
                            // presence flag is followed by the element count
                            List(parcel.readInt()) {
                                // Each provider reads its fields in the order
                                // Provider.writeToParcel wrote them.
                                Provider.CREATOR.createFromParcel(parcel)
                            }
                    },
                    parcel.readInt().let { if (it == 0) null else NetworkLinks.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PreAuthReferral?> {
            return arrayOfNulls(size)
        }
    }
}
