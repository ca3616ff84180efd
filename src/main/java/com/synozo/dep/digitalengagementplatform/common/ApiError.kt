/*
 * Models an error returned by the API and builds one from JSON text or from a thrown exception.
 * Jackson picks ValidationError or PasswordRecoveryError from the type property and falls back to
 * ApiError. The JSON is read with its root unwrapped, so the fields sit inside an error object.
 * The class is Parcelable, writing message, type and email in that order.
 */
package com.synozo.dep.digitalengagementplatform.common

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils
import retrofit2.HttpException

/**
 * visible = true keeps the type value in the type field as well as using it to choose the
 * subclass.
 */
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "type",
  defaultImpl = ApiError::class,
  visible = true
)
@JsonRootName("error")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSubTypes(
  JsonSubTypes.Type(value = ValidationError::class, name = "VALIDATION_ERROR"),
  JsonSubTypes.Type(value = PasswordRecoveryError::class, name = "PASSWORD_RECOVERY_ERROR")
)
open class ApiError(
  @JsonProperty("message") val message: String?,
  @JsonProperty("type") val type: String?,
  @JsonProperty("email") val email: String?
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ApiError> =
      object : Parcelable.Creator<ApiError> {
        override fun createFromParcel(parcel: Parcel): ApiError {
          // Reads the three strings in the order writeToParcel writes them; changing one order
          // without the other mixes up the fields.
          return ApiError(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
          )
        }

        override fun newArray(size: Int): Array<ApiError?> {
          return arrayOfNulls(size)
        }
      }

    fun fromJson(json: String): ApiError {
      return ObjectMapperUtils.getJacksonObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE).readValue(json, ApiError::class.java)
    }

    fun fromThrowable(t: Throwable): ApiError {
      var error: ApiError? = null
      if (t is HttpException) {
        val mapper = ObjectMapper()
        mapper.enable(DeserializationFeature.UNWRAP_ROOT_VALUE)
        try {
          // Any failure while reading or parsing the body, including the !! on a null errorBody,
          // is caught and leaves error null.
          error = t.response()?.let { response ->
            mapper.readValue(response.errorBody()!!.string(), ApiError::class.java)
          }
        } catch(ex: Exception) {
          error = null
        }
      }
      // Non-HTTP throwables and unparseable HTTP bodies both end here, with type UNEXPECTED_ERROR
      // and an empty email.
      return error ?: ApiError(t.message, "UNEXPECTED_ERROR", "")
    }
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(message)
    out.writeString(type)
    out.writeString(email)
  }

  override fun describeContents(): Int {
    return 0
  }
}
