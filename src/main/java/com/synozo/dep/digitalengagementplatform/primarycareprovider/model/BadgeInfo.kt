package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

import kotlinx.parcelize.Parcelize

/**
 * Data class for information for a PCP's badge
 * */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class BadgeInfo(
    @JsonProperty("color") @JsonDeserialize(using = BadgeColorDeserializer::class)
    @JsonSerialize(using = BadgeColorSerializer::class) val color: Int?,
    @JsonProperty("label") val label: String,
    @JsonProperty("tooltip") val tooltip: String,
    @JsonProperty("type_code") val typeCode: String
) : Parcelable
