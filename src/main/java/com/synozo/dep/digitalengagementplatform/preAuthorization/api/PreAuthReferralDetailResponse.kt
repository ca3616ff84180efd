/*
 * Models one pre-authorization referral's detail as Jackson decodes it from JSON, skipping any
 * keys not declared here. Both requested-service dates go through PreAuthRefDateDeserializer
 * instead of Jackson's default Date handling. The procedure lines, the patient and the providers
 * are nested objects, each decoded by its own type.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.synozo.dep.digitalengagementplatform.preAuthorization.util.PreAuthRefDateDeserializer
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class PreAuthReferralDetailResponse(
    @JsonProperty("authorizationId")
    val authorizationId: String?,
    @JsonProperty("subscriberId")
    val subscriberId: String?,
    @JsonProperty("authorizationType")
    val authorizationType: AuthorizationType?,
    @JsonProperty("overallAuthorizationStatusCode")
    val overallAuthorizationStatusCode: String?,
    @JsonDeserialize(using = PreAuthRefDateDeserializer::class)
    @JsonProperty("serviceRequestedBeginDate")
    val serviceRequestedBeginDate: Date?,
    @JsonDeserialize(using = PreAuthRefDateDeserializer::class)
    @JsonProperty("serviceRequestedEndDate")
    val serviceRequestedEndDate: Date?,
    @JsonProperty("treatmentSettingCode")
    val treatmentSettingCode: String?,
    @JsonProperty("statuses")
    var procedureStatuses: List<ProcedureStatus>?,
    @JsonProperty("patient")
    val patient: PatientDetail,
    @JsonProperty("providers")
    val providers: List<ProviderDetail>,
    @JsonProperty("serviceTypeCode")
    val serviceTypeCode: String?,
    @JsonProperty("authorizationRequestStatusCode")
    val authorizationRequestStatusCode: String?
)
