package com.synozo.dep.digitalengagementplatform.recovery.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Response for listing OTP delivery options for username password recovery.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class VerifyOptionResponse(
    @JsonProperty("emails") val emails: List<String>,
    @JsonProperty("sms-phones") val smsNumbers: List<String>,
    @JsonProperty("voice-phones") val phoneNumbers: List<String>
) : Parcelable
