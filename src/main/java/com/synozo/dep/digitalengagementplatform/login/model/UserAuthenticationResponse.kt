/*
 * Carries the single tokenId string of an authentication response. Jackson builds it through the
 * annotated constructor and ignores other JSON fields, and JsonDeserializer.None makes it use
 * default bean deserialization rather than a deserializer taken from a supertype annotation.
 */
package com.synozo.dep.digitalengagementplatform.login.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = JsonDeserializer.None::class)
data class UserAuthenticationResponse @JsonCreator constructor(@JsonProperty("tokenId") val tokenId: String) :
    AuthenticateResponse()
