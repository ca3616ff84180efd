package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Data class for all Affiliations for a PCP
 * */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class Affiliations(

    @JsonProperty("hospital_affiliations")
    val hospitalAffiliations: List<Affiliation>?,
    @JsonProperty("group_affiliations")
    val groupAffiliations: List<Affiliation>?,
    @JsonProperty("lpn_affiliations")
    val lpnAffiliations: List<Affiliation>?,
    @JsonProperty("type_code")
    val typeCode: String?

) : Parcelable
